/*
 * Supplies GetMemberTransferAccountsUseCase objects through
 * UseCaseModule.getMemberTransferAccountsUseCase. It has the same shape as the deposit-accounts
 * factory but takes a MemberTransferApi. The constructor stores the module and four providers.
 * get() resolves them in the order API, error handler, current-user use case, dispatchers, which
 * matches the module parameters. The static helper performs the call and throws when the module
 * yields null, so the graph never injects a null use case.
 */
package com.welnemex.grip.module;

import com.welnemex.android.membertransfer.network.MemberTransferApi;
import com.welnemex.android.membertransfer.usecase.GetMemberTransferAccountsUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_GetMemberTransferAccountsUseCaseFactory implements Factory<GetMemberTransferAccountsUseCase> {
  private final UseCaseModule module;

  /**
   * Provider for the member-transfer API; the API object is requested only inside get().
   */
  private final Provider<MemberTransferApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> apiErrorHandlerProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * A Provider of DispatcherProvider; its get() result is what reaches the module.
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public UseCaseModule_GetMemberTransferAccountsUseCaseFactory(UseCaseModule module, Provider<MemberTransferApi> apiProvider, Provider<DefaultApiErrorHandler> apiErrorHandlerProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetMemberTransferAccountsUseCase get() {
    // Each call re-resolves every dependency in argument order. An exception from any provider
    // prevents the module from being called.
    return getMemberTransferAccountsUseCase(module, apiProvider.get(), apiErrorHandlerProvider.get(), requireCurrentUserUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Creates a distinct factory each call; the four providers must be given in the constructor's
   * order.
   */
  public static UseCaseModule_GetMemberTransferAccountsUseCaseFactory create(UseCaseModule module, Provider<MemberTransferApi> apiProvider, Provider<DefaultApiErrorHandler> apiErrorHandlerProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new UseCaseModule_GetMemberTransferAccountsUseCaseFactory(module, apiProvider, apiErrorHandlerProvider, requireCurrentUserUseCaseProvider, dispatcherProviderProvider);
  }

  /**
   * Throws NullPointerException if getMemberTransferAccountsUseCase on the module returns null.
   */
  public static GetMemberTransferAccountsUseCase getMemberTransferAccountsUseCase(UseCaseModule instance, MemberTransferApi api, DefaultApiErrorHandler apiErrorHandler, RequireCurrentUserUseCase requireCurrentUserUseCase, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.getMemberTransferAccountsUseCase(api, apiErrorHandler, requireCurrentUserUseCase, dispatcherProvider));
  }
}
