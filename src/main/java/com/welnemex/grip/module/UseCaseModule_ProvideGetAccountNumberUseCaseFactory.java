/*
 * Builds GetAccountNumberUseCase for Dagger from an AccountApi, the current-user use case, a
 * DefaultApiErrorHandler and a DispatcherProvider. get() resolves the four providers and forwards
 * them to the static builder, which calls UseCaseModule.provideGetAccountNumberUseCase and
 * null-checks its return. The dependency list matches the account rewards factory in this package,
 * which differs only in the module method it calls.
 */
package com.welnemex.grip.module;

import com.welnemex.android.account.network.AccountApi;
import com.welnemex.android.account.usecase.GetAccountNumberUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvideGetAccountNumberUseCaseFactory implements Factory<GetAccountNumberUseCase> {
  private final UseCaseModule module;

  private final Provider<AccountApi> accountApiProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  /**
   * A Provider of the DispatcherProvider itself; get() unwraps one level, so the module receives a
   * DispatcherProvider and not a Provider.
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public UseCaseModule_ProvideGetAccountNumberUseCaseFactory(UseCaseModule module, Provider<AccountApi> accountApiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.accountApiProvider = accountApiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetAccountNumberUseCase get() {
    // Here the API comes before the current-user use case, unlike the bill-pay enrollment factory,
    // and the providers are called in this argument order; an exception from one means the rest
    // are not called.
    return provideGetAccountNumberUseCase(module, accountApiProvider.get(), requireCurrentUserUseCaseProvider.get(), errorHandlerProvider.get(), dispatcherProviderProvider.get());
  }

  public static UseCaseModule_ProvideGetAccountNumberUseCaseFactory create(UseCaseModule module, Provider<AccountApi> accountApiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new UseCaseModule_ProvideGetAccountNumberUseCaseFactory(module, accountApiProvider, requireCurrentUserUseCaseProvider, errorHandlerProvider, dispatcherProviderProvider);
  }

  public static GetAccountNumberUseCase provideGetAccountNumberUseCase(UseCaseModule instance, AccountApi accountApi, RequireCurrentUserUseCase requireCurrentUserUseCase, DefaultApiErrorHandler errorHandler, DispatcherProvider dispatcherProvider) {
    // A null from the module method surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAccountNumberUseCase(accountApi, requireCurrentUserUseCase, errorHandler, dispatcherProvider));
  }
}
