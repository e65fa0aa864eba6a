/*
 * Assembles the card status update use case from four dependencies and passes them to
 * PaymentCardDi.updateCardStatusUseCase: the current-user requirement, the card local store, the
 * status repository and the card network service. get() resolves all four on each call and
 * delegates to the static method, while create is a plain constructor wrapper. The status
 * repository is the only one of the four that the module declares @Singleton, so it is the piece
 * this use case shares with the in-flight card observer.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.paymentcard.network.PaymentCardNetworkService;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.paymentcard.persistence.PaymentCardStatusRepository;
import com.welnemex.android.paymentcard.usecase.UpdateCardStatusUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentCardDi_UpdateCardStatusUseCaseFactory implements Factory<UpdateCardStatusUseCase> {
  private final PaymentCardDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider;

  /**
   * Supplies the repository this use case shares with ObserveCardsBeingUpdatedUseCase; any sharing
   * comes from what this provider hands out, since nothing here caches it.
   */
  private final Provider<PaymentCardStatusRepository> paymentCardStatusRepositoryProvider;

  private final Provider<PaymentCardNetworkService> paymentCardNetworkServiceProvider;

  public PaymentCardDi_UpdateCardStatusUseCaseFactory(PaymentCardDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider, Provider<PaymentCardStatusRepository> paymentCardStatusRepositoryProvider, Provider<PaymentCardNetworkService> paymentCardNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.paymentCardLocalDataSourceProvider = paymentCardLocalDataSourceProvider;
    this.paymentCardStatusRepositoryProvider = paymentCardStatusRepositoryProvider;
    this.paymentCardNetworkServiceProvider = paymentCardNetworkServiceProvider;
  }

  @Override
  public UpdateCardStatusUseCase get() {
    // Providers are queried left to right in the order of the constructor parameters, so if one
    // throws, the later ones are not queried and no use case is built.
    return updateCardStatusUseCase(module, requireCurrentUserUseCaseProvider.get(), paymentCardLocalDataSourceProvider.get(), paymentCardStatusRepositoryProvider.get(), paymentCardNetworkServiceProvider.get());
  }

  public static PaymentCardDi_UpdateCardStatusUseCaseFactory create(PaymentCardDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider, Provider<PaymentCardStatusRepository> paymentCardStatusRepositoryProvider, Provider<PaymentCardNetworkService> paymentCardNetworkServiceProvider) {
    return new PaymentCardDi_UpdateCardStatusUseCaseFactory(module, requireCurrentUserUseCaseProvider, paymentCardLocalDataSourceProvider, paymentCardStatusRepositoryProvider, paymentCardNetworkServiceProvider);
  }

  public static UpdateCardStatusUseCase updateCardStatusUseCase(PaymentCardDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, PaymentCardLocalDataSource paymentCardLocalDataSource, PaymentCardStatusRepository paymentCardStatusRepository, PaymentCardNetworkService paymentCardNetworkService) {
    // A null from the module triggers NullPointerException here; the module method shown always
    // builds a new use case.
    return Preconditions.checkNotNullFromProvides(instance.updateCardStatusUseCase(requireCurrentUserUseCase, paymentCardLocalDataSource, paymentCardStatusRepository, paymentCardNetworkService));
  }
}
