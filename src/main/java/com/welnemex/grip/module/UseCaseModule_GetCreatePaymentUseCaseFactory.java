/*
 * Supplies CreatePaymentUseCase objects by forwarding resolved dependencies to
 * UseCaseModule.getCreatePaymentUseCase. Construction only stores the module and three providers.
 * get() resolves the current-user use case, the local payment data source and the payment network
 * service, in that order. It then passes them through the static helper, which calls the module
 * and refuses a null result. The delete and update payment factories in this package take the same
 * three dependencies in the same order.
 */
package com.welnemex.grip.module;

import com.welnemex.android.payment.network.PaymentNetworkService;
import com.welnemex.android.payment.persistence.PaymentLocalDataSource;
import com.welnemex.android.payment.usecase.CreatePaymentUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_GetCreatePaymentUseCaseFactory implements Factory<CreatePaymentUseCase> {
  private final UseCaseModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Stored as a Provider, so the local data source is not obtained until get() is first called.
   */
  private final Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider;

  private final Provider<PaymentNetworkService> paymentNetworkServiceProvider;

  public UseCaseModule_GetCreatePaymentUseCaseFactory(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider, Provider<PaymentNetworkService> paymentNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.paymentLocalDataSourceProvider = paymentLocalDataSourceProvider;
    this.paymentNetworkServiceProvider = paymentNetworkServiceProvider;
  }

  @Override
  public CreatePaymentUseCase get() {
    // Each call re-queries all three providers and calls the module again, and this factory caches
    // no result.
    return getCreatePaymentUseCase(module, requireCurrentUserUseCaseProvider.get(), paymentLocalDataSourceProvider.get(), paymentNetworkServiceProvider.get());
  }

  /**
   * Builds a fresh factory per call; the arguments are kept as given and are not checked for null.
   */
  public static UseCaseModule_GetCreatePaymentUseCaseFactory create(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider, Provider<PaymentNetworkService> paymentNetworkServiceProvider) {
    return new UseCaseModule_GetCreatePaymentUseCaseFactory(module, requireCurrentUserUseCaseProvider, paymentLocalDataSourceProvider, paymentNetworkServiceProvider);
  }

  /**
   * Throws NullPointerException if getCreatePaymentUseCase on the module returns null; otherwise
   * returns the module's object unchanged.
   */
  public static CreatePaymentUseCase getCreatePaymentUseCase(UseCaseModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, PaymentLocalDataSource paymentLocalDataSource, PaymentNetworkService paymentNetworkService) {
    return Preconditions.checkNotNullFromProvides(instance.getCreatePaymentUseCase(requireCurrentUserUseCase, paymentLocalDataSource, paymentNetworkService));
  }
}
