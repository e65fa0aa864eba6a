/*
 * Supplies a GetDepositLimitsUseCase. Each get() call resolves the current-user requirement use
 * case and the RemoteDepositNetworkService and passes them to DepositDi.getDepositLimitsUseCase. A
 * null result is rejected. The same kind of factory in
 * DepositDi_RemoteDepositViewModelFactoryFactory consumes this use case through a provider.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.deposit.network.RemoteDepositNetworkService;
import com.welnemex.android.deposit.usecase.GetDepositLimitsUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DepositDi_GetDepositLimitsUseCaseFactory implements Factory<GetDepositLimitsUseCase> {
  /**
   * DepositDi module instance; it is set once and used for every build.
   */
  private final DepositDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<RemoteDepositNetworkService> remoteDepositNetworkServiceProvider;

  public DepositDi_GetDepositLimitsUseCaseFactory(DepositDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<RemoteDepositNetworkService> remoteDepositNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.remoteDepositNetworkServiceProvider = remoteDepositNetworkServiceProvider;
  }

  @Override
  public GetDepositLimitsUseCase get() {
    // The user use case is resolved before the network service. If the first provider throws, the
    // second is not called.
    return getDepositLimitsUseCase(module, requireCurrentUserUseCaseProvider.get(), remoteDepositNetworkServiceProvider.get());
  }

  /**
   * Static form of the constructor; it performs no validation.
   */
  public static DepositDi_GetDepositLimitsUseCaseFactory create(DepositDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<RemoteDepositNetworkService> remoteDepositNetworkServiceProvider) {
    return new DepositDi_GetDepositLimitsUseCaseFactory(module, requireCurrentUserUseCaseProvider, remoteDepositNetworkServiceProvider);
  }

  /**
   * Callable with concrete dependencies and no providers. It throws NullPointerException when the
   * module yields null.
   */
  public static GetDepositLimitsUseCase getDepositLimitsUseCase(DepositDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, RemoteDepositNetworkService remoteDepositNetworkService) {
    return Preconditions.checkNotNullFromProvides(instance.getDepositLimitsUseCase(requireCurrentUserUseCase, remoteDepositNetworkService));
  }
}
