/*
 * Assembles FetchCardsUseCase for Dagger from the current-user use case, the payment-card network
 * service, the payment-card local data source and a TravelNoticeLocalDataSource. get() obtains all
 * four from their providers and delegates to the static builder, which calls
 * UseCaseModule.provideFetchCardsUseCase and rejects a null result with NullPointerException. The
 * factory stores only the module and the four providers, never a built use case, so each get()
 * yields whatever a fresh module call returns.
 */
package com.welnemex.grip.module;

import com.welnemex.android.paymentcard.network.PaymentCardNetworkService;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.paymentcard.usecase.FetchCardsUseCase;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvideFetchCardsUseCaseFactory implements Factory<FetchCardsUseCase> {
  private final UseCaseModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<PaymentCardNetworkService> paymentCardNetworkServiceProvider;

  private final Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider;

  /**
   * This is the only dependency here from outside the payment-card packages; it is passed to the
   * module last, after the three card-related values.
   */
  private final Provider<TravelNoticeLocalDataSource> travelNoticeLocalDataSourceProvider;

  public UseCaseModule_ProvideFetchCardsUseCaseFactory(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PaymentCardNetworkService> paymentCardNetworkServiceProvider, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider, Provider<TravelNoticeLocalDataSource> travelNoticeLocalDataSourceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.paymentCardNetworkServiceProvider = paymentCardNetworkServiceProvider;
    this.paymentCardLocalDataSourceProvider = paymentCardLocalDataSourceProvider;
    this.travelNoticeLocalDataSourceProvider = travelNoticeLocalDataSourceProvider;
  }

  @Override
  public FetchCardsUseCase get() {
    // Arguments resolve left to right, so the current-user use case is obtained before the network
    // service and both data sources.
    return provideFetchCardsUseCase(module, requireCurrentUserUseCaseProvider.get(), paymentCardNetworkServiceProvider.get(), paymentCardLocalDataSourceProvider.get(), travelNoticeLocalDataSourceProvider.get());
  }

  /**
   * Same as calling the constructor; both forms keep the four providers in the order given.
   */
  public static UseCaseModule_ProvideFetchCardsUseCaseFactory create(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PaymentCardNetworkService> paymentCardNetworkServiceProvider, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider, Provider<TravelNoticeLocalDataSource> travelNoticeLocalDataSourceProvider) {
    return new UseCaseModule_ProvideFetchCardsUseCaseFactory(module, requireCurrentUserUseCaseProvider, paymentCardNetworkServiceProvider, paymentCardLocalDataSourceProvider, travelNoticeLocalDataSourceProvider);
  }

  /**
   * Can be used without providers when a caller already holds all four dependencies.
   */
  public static FetchCardsUseCase provideFetchCardsUseCase(UseCaseModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, PaymentCardNetworkService paymentCardNetworkService, PaymentCardLocalDataSource paymentCardLocalDataSource, TravelNoticeLocalDataSource travelNoticeLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideFetchCardsUseCase(requireCurrentUserUseCase, paymentCardNetworkService, paymentCardLocalDataSource, travelNoticeLocalDataSource));
  }
}
