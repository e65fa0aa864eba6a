/*
 * Provides SyncCards by calling SyncModule.syncCards with five dependencies: the sync status
 * model, the current-user use case, the payment card network service, the payment card local data
 * source and the travel notice local data source. get() resolves each one from its provider in
 * that order and passes them to the module; a null from the module throws. Only the module and the
 * providers are stored, so each get() may yield a new SyncCards.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.paymentcard.network.PaymentCardNetworkService;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.usecase.SyncCards;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_SyncCardsFactory implements Factory<SyncCards> {
  private final SyncModule module;

  /**
   * Resolved first in get(); if this provider throws, none of the card or travel notice sources
   * are requested.
   */
  private final Provider<SyncStatusModel> syncStatusModelProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<PaymentCardNetworkService> paymentCardNetworkServiceProvider;

  private final Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider;

  private final Provider<TravelNoticeLocalDataSource> travelNoticeLocalDataSourceProvider;

  /**
   * Only stores references; no provider runs until get(), so no dependency is created when the
   * factory is built.
   */
  public SyncModule_SyncCardsFactory(SyncModule module, Provider<SyncStatusModel> syncStatusModelProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PaymentCardNetworkService> paymentCardNetworkServiceProvider, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider, Provider<TravelNoticeLocalDataSource> travelNoticeLocalDataSourceProvider) {
    this.module = module;
    this.syncStatusModelProvider = syncStatusModelProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.paymentCardNetworkServiceProvider = paymentCardNetworkServiceProvider;
    this.paymentCardLocalDataSourceProvider = paymentCardLocalDataSourceProvider;
    this.travelNoticeLocalDataSourceProvider = travelNoticeLocalDataSourceProvider;
  }

  @Override
  public SyncCards get() {
    return syncCards(module, syncStatusModelProvider.get(), requireCurrentUserUseCaseProvider.get(), paymentCardNetworkServiceProvider.get(), paymentCardLocalDataSourceProvider.get(), travelNoticeLocalDataSourceProvider.get());
  }

  public static SyncModule_SyncCardsFactory create(SyncModule module, Provider<SyncStatusModel> syncStatusModelProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PaymentCardNetworkService> paymentCardNetworkServiceProvider, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider, Provider<TravelNoticeLocalDataSource> travelNoticeLocalDataSourceProvider) {
    return new SyncModule_SyncCardsFactory(module, syncStatusModelProvider, requireCurrentUserUseCaseProvider, paymentCardNetworkServiceProvider, paymentCardLocalDataSourceProvider, travelNoticeLocalDataSourceProvider);
  }

  /**
   * Static path for callers that already hold the five dependencies. The arguments go to
   * SyncModule.syncCards in the same order, and a null result throws a NullPointerException.
   */
  public static SyncCards syncCards(SyncModule instance, SyncStatusModel syncStatusModel, RequireCurrentUserUseCase requireCurrentUserUseCase, PaymentCardNetworkService paymentCardNetworkService, PaymentCardLocalDataSource paymentCardLocalDataSource, TravelNoticeLocalDataSource travelNoticeLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.syncCards(syncStatusModel, requireCurrentUserUseCase, paymentCardNetworkService, paymentCardLocalDataSource, travelNoticeLocalDataSource));
  }
}
