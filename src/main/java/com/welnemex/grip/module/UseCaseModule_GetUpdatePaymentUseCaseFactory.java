/*
 * Supplies UpdatePaymentUseCase objects from UseCaseModule.getUpdatePaymentUseCase. Construction
 * records the module and providers for the current-user use case, the local payment data source
 * and the payment network service. get() resolves those three in that order and passes them to the
 * static helper. The helper calls the module and throws NullPointerException rather than return
 * null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.payment.network.PaymentNetworkService;
import com.welnemex.android.payment.persistence.PaymentLocalDataSource;
import com.welnemex.android.payment.usecase.UpdatePaymentUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_GetUpdatePaymentUseCaseFactory implements Factory<UpdatePaymentUseCase> {
  private final UseCaseModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Local data source provider, queried only when get() runs.
   */
  private final Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider;

  private final Provider<PaymentNetworkService> paymentNetworkServiceProvider;

  public UseCaseModule_GetUpdatePaymentUseCaseFactory(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider, Provider<PaymentNetworkService> paymentNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.paymentLocalDataSourceProvider = paymentLocalDataSourceProvider;
    this.paymentNetworkServiceProvider = paymentNetworkServiceProvider;
  }

  @Override
  public UpdatePaymentUseCase get() {
    // Every call asks all three providers again and calls the module again; this class stores
    // nothing from earlier calls.
    return getUpdatePaymentUseCase(module, requireCurrentUserUseCaseProvider.get(), paymentLocalDataSourceProvider.get(), paymentNetworkServiceProvider.get());
  }

  /**
   * Returns a new factory each time; no null checks are applied to the arguments.
   */
  public static UseCaseModule_GetUpdatePaymentUseCaseFactory create(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider, Provider<PaymentNetworkService> paymentNetworkServiceProvider) {
    return new UseCaseModule_GetUpdatePaymentUseCaseFactory(module, requireCurrentUserUseCaseProvider, paymentLocalDataSourceProvider, paymentNetworkServiceProvider);
  }

  /**
   * Throws NullPointerException if the module's getUpdatePaymentUseCase returns null.
   */
  public static UpdatePaymentUseCase getUpdatePaymentUseCase(UseCaseModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, PaymentLocalDataSource paymentLocalDataSource, PaymentNetworkService paymentNetworkService) {
    return Preconditions.checkNotNullFromProvides(instance.getUpdatePaymentUseCase(requireCurrentUserUseCase, paymentLocalDataSource, paymentNetworkService));
  }
}
