/*
 * Provides a SyncPaymentsConfigurationUseCase to Dagger from a PaymentApi, a
 * DefaultApiErrorHandler, a PaymentsConfigurationLocalDataSource and the current-user use case.
 * get() resolves the four providers in that order. It passes the results through the static helper
 * to the module's syncPaymentsConfigurationUseCase, whose result must not be null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.payment.network.PaymentApi;
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.usecase.SyncPaymentsConfigurationUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_SyncPaymentsConfigurationUseCaseFactory implements Factory<SyncPaymentsConfigurationUseCase> {
  private final UseCaseModule module;

  /**
   * Source of the payment API handed to the module first.
   */
  private final Provider<PaymentApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Provider of the local store for payments configuration, which is the third module argument.
   */
  private final Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * The constructor keeps the references only. Providers are not invoked until get().
   */
  public UseCaseModule_SyncPaymentsConfigurationUseCaseFactory(UseCaseModule module, Provider<PaymentApi> apiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.paymentsConfigurationLocalDataSourceProvider = paymentsConfigurationLocalDataSourceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public SyncPaymentsConfigurationUseCase get() {
    // Arguments are evaluated left to right, so the API is resolved first and the current-user use
    // case last. An exception from any provider means later ones are never called.
    return syncPaymentsConfigurationUseCase(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), paymentsConfigurationLocalDataSourceProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static UseCaseModule_SyncPaymentsConfigurationUseCaseFactory create(UseCaseModule module, Provider<PaymentApi> apiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    // A static creation method with the constructor's parameters in the same order.
    return new UseCaseModule_SyncPaymentsConfigurationUseCaseFactory(module, apiProvider, defaultApiErrorHandlerProvider, paymentsConfigurationLocalDataSourceProvider, requireCurrentUserUseCaseProvider);
  }

  public static SyncPaymentsConfigurationUseCase syncPaymentsConfigurationUseCase(UseCaseModule instance, PaymentApi api, DefaultApiErrorHandler defaultApiErrorHandler, PaymentsConfigurationLocalDataSource paymentsConfigurationLocalDataSource, RequireCurrentUserUseCase requireCurrentUserUseCase) {
    // The values are forwarded unchanged to the module. A null return causes
    // checkNotNullFromProvides to throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.syncPaymentsConfigurationUseCase(api, defaultApiErrorHandler, paymentsConfigurationLocalDataSource, requireCurrentUserUseCase));
  }
}
