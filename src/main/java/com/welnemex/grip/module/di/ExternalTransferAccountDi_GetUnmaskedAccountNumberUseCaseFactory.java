/*
 * Supplies GetUnmaskedAccountNumberUseCase, which the module builds from four collaborators: the
 * current-user requirement use case, the external transfer accounts API, the default API error
 * handler and the dispatcher provider. The constructor only stores the module and the four
 * providers. get() resolves each provider and passes the values, in that same order, to the static
 * helper, which invokes the module method and refuses a null result. Neither path caches anything,
 * so every get() yields whatever the module returns on that call.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.externaltransferaccount.ui.usecase.GetUnmaskedAccountNumberUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExternalTransferAccountDi_GetUnmaskedAccountNumberUseCaseFactory implements Factory<GetUnmaskedAccountNumberUseCase> {
  private final ExternalTransferAccountDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<ExternalTransferAccountsApi> externalTransferAccountsApiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ExternalTransferAccountDi_GetUnmaskedAccountNumberUseCaseFactory(ExternalTransferAccountDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<ExternalTransferAccountsApi> externalTransferAccountsApiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.externalTransferAccountsApiProvider = externalTransferAccountsApiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetUnmaskedAccountNumberUseCase get() {
    // All four dependencies have distinct types, so a mismatch with the module method's signature
    // fails to compile rather than silently miswiring arguments. The providers are read left to
    // right on each call.
    return getUnmaskedAccountNumberUseCase(module, requireCurrentUserUseCaseProvider.get(), externalTransferAccountsApiProvider.get(), defaultApiErrorHandlerProvider.get(), dispatcherProviderProvider.get());
  }

  public static ExternalTransferAccountDi_GetUnmaskedAccountNumberUseCaseFactory create(ExternalTransferAccountDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<ExternalTransferAccountsApi> externalTransferAccountsApiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ExternalTransferAccountDi_GetUnmaskedAccountNumberUseCaseFactory(module, requireCurrentUserUseCaseProvider, externalTransferAccountsApiProvider, defaultApiErrorHandlerProvider, dispatcherProviderProvider);
  }

  public static GetUnmaskedAccountNumberUseCase getUnmaskedAccountNumberUseCase(ExternalTransferAccountDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, ExternalTransferAccountsApi externalTransferAccountsApi, DefaultApiErrorHandler defaultApiErrorHandler, DispatcherProvider dispatcherProvider) {
    // Throws NullPointerException when the module method returns null. Otherwise the module's
    // result is returned unchanged, so callers of get() and of this helper never receive null.
    return Preconditions.checkNotNullFromProvides(instance.getUnmaskedAccountNumberUseCase(requireCurrentUserUseCase, externalTransferAccountsApi, defaultApiErrorHandler, dispatcherProvider));
  }
}
