/*
 * Builds GetDepositAccountsUseCase objects from a deposit-account API, the default API error
 * handler, the current-user use case and a dispatcher provider. The constructor stores the module
 * and four providers and resolves none of them. get() queries the providers in the order api,
 * error handler, current user, dispatchers, which is also the order the module method takes its
 * parameters. The static helper performs the module call and throws if the module yields null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.depositaccount.network.DepositAccountApi;
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_GetDepositAccountsUseCaseFactory implements Factory<GetDepositAccountsUseCase> {
  private final UseCaseModule module;

  /**
   * Deferred handle to the API; the API object is produced only when get() runs.
   */
  private final Provider<DepositAccountApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> apiErrorHandlerProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * A Provider whose get() yields the DispatcherProvider object handed to the module, hence the
   * doubled name.
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public UseCaseModule_GetDepositAccountsUseCaseFactory(UseCaseModule module, Provider<DepositAccountApi> apiProvider, Provider<DefaultApiErrorHandler> apiErrorHandlerProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetDepositAccountsUseCase get() {
    // Resolves all four dependencies on every call and forwards them unchanged. Any failure thrown
    // by a provider propagates out of get() before the module is reached.
    return getDepositAccountsUseCase(module, apiProvider.get(), apiErrorHandlerProvider.get(), requireCurrentUserUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Returns a new factory per call. Argument order matches the constructor, so swapping the two
   * middle providers would not compile, because their types differ.
   */
  public static UseCaseModule_GetDepositAccountsUseCaseFactory create(UseCaseModule module, Provider<DepositAccountApi> apiProvider, Provider<DefaultApiErrorHandler> apiErrorHandlerProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new UseCaseModule_GetDepositAccountsUseCaseFactory(module, apiProvider, apiErrorHandlerProvider, requireCurrentUserUseCaseProvider, dispatcherProviderProvider);
  }

  /**
   * Throws NullPointerException if the module's getDepositAccountsUseCase returns null.
   */
  public static GetDepositAccountsUseCase getDepositAccountsUseCase(UseCaseModule instance, DepositAccountApi api, DefaultApiErrorHandler apiErrorHandler, RequireCurrentUserUseCase requireCurrentUserUseCase, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.getDepositAccountsUseCase(api, apiErrorHandler, requireCurrentUserUseCase, dispatcherProvider));
  }
}
