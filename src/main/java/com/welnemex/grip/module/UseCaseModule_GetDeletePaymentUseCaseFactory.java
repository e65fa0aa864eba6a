/*
 * Supplies DeletePaymentUseCase objects through UseCaseModule.getDeletePaymentUseCase. The
 * constructor keeps the module and three providers without resolving them. On get(), the
 * current-user use case, the local payment data source and the payment network service are fetched
 * in that order. They are passed to the static helper, which invokes the module and fails fast
 * when it returns null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.payment.network.PaymentNetworkService;
import com.welnemex.android.payment.persistence.PaymentLocalDataSource;
import com.welnemex.android.payment.usecase.DeletePaymentUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_GetDeletePaymentUseCaseFactory implements Factory<DeletePaymentUseCase> {
  private final UseCaseModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider;

  /**
   * Provider for the network service; it is resolved only inside get(), so building this factory
   * triggers no network service creation.
   */
  private final Provider<PaymentNetworkService> paymentNetworkServiceProvider;

  public UseCaseModule_GetDeletePaymentUseCaseFactory(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider, Provider<PaymentNetworkService> paymentNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.paymentLocalDataSourceProvider = paymentLocalDataSourceProvider;
    this.paymentNetworkServiceProvider = paymentNetworkServiceProvider;
  }

  @Override
  public DeletePaymentUseCase get() {
    // All three providers are asked again on every call, so a provider that returns a new object
    // each time gives a use case built from new parts each time.
    return getDeletePaymentUseCase(module, requireCurrentUserUseCaseProvider.get(), paymentLocalDataSourceProvider.get(), paymentNetworkServiceProvider.get());
  }

  /**
   * Static creation path that mirrors the constructor; each call returns a distinct factory.
   */
  public static UseCaseModule_GetDeletePaymentUseCaseFactory create(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider, Provider<PaymentNetworkService> paymentNetworkServiceProvider) {
    return new UseCaseModule_GetDeletePaymentUseCaseFactory(module, requireCurrentUserUseCaseProvider, paymentLocalDataSourceProvider, paymentNetworkServiceProvider);
  }

  /**
   * Delegates to the module and throws NullPointerException on a null result, so the graph never
   * receives a null use case.
   */
  public static DeletePaymentUseCase getDeletePaymentUseCase(UseCaseModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, PaymentLocalDataSource paymentLocalDataSource, PaymentNetworkService paymentNetworkService) {
    return Preconditions.checkNotNullFromProvides(instance.getDeletePaymentUseCase(requireCurrentUserUseCase, paymentLocalDataSource, paymentNetworkService));
  }
}
