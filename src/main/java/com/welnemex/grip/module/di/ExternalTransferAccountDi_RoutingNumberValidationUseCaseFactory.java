/*
 * Supplies RoutingNumberValidationUseCase from the module's routingNumberValidationUseCase method,
 * using the external transfer accounts API, the default API error handler and the dispatcher
 * provider. get() resolves the three providers stored at construction and forwards them, together
 * with the module, to the static helper, which makes the module call and rejects null. The same
 * use case type is also a dependency of the CreateExternalTransferAccountViewModel.Factory
 * binding, which takes it through a Provider of this type.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase;
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExternalTransferAccountDi_RoutingNumberValidationUseCaseFactory implements Factory<RoutingNumberValidationUseCase> {
  private final ExternalTransferAccountDi module;

  private final Provider<ExternalTransferAccountsApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> apiErrorHandlerProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ExternalTransferAccountDi_RoutingNumberValidationUseCaseFactory(ExternalTransferAccountDi module, Provider<ExternalTransferAccountsApi> apiProvider, Provider<DefaultApiErrorHandler> apiErrorHandlerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public RoutingNumberValidationUseCase get() {
    // Each call resolves the API, the error handler and the dispatcher provider again, in that
    // order, and keeps nothing between calls.
    return routingNumberValidationUseCase(module, apiProvider.get(), apiErrorHandlerProvider.get(), dispatcherProviderProvider.get());
  }

  public static ExternalTransferAccountDi_RoutingNumberValidationUseCaseFactory create(ExternalTransferAccountDi module, Provider<ExternalTransferAccountsApi> apiProvider, Provider<DefaultApiErrorHandler> apiErrorHandlerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ExternalTransferAccountDi_RoutingNumberValidationUseCaseFactory(module, apiProvider, apiErrorHandlerProvider, dispatcherProviderProvider);
  }

  public static RoutingNumberValidationUseCase routingNumberValidationUseCase(ExternalTransferAccountDi instance, ExternalTransferAccountsApi api, DefaultApiErrorHandler apiErrorHandler, DispatcherProvider dispatcherProvider) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.routingNumberValidationUseCase(api, apiErrorHandler, dispatcherProvider));
  }
}
