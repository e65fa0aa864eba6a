/*
 * Supplies RemoteDepositViewModel.Factory, a type nested in RemoteDepositViewModel. Each get()
 * call resolves a GetDepositLimitsUseCase and a DispatcherProvider and passes them to
 * DepositDi.remoteDepositViewModelFactory. A null result raises NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.deposit.usecase.GetDepositLimitsUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.remotedeposit.RemoteDepositViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DepositDi_RemoteDepositViewModelFactoryFactory implements Factory<RemoteDepositViewModel.Factory> {
  private final DepositDi module;

  private final Provider<GetDepositLimitsUseCase> getDepositLimitsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public DepositDi_RemoteDepositViewModelFactoryFactory(DepositDi module, Provider<GetDepositLimitsUseCase> getDepositLimitsUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getDepositLimitsUseCaseProvider = getDepositLimitsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RemoteDepositViewModel.Factory get() {
    // Limits use case first, dispatchers second, following left-to-right argument evaluation. Each
    // call asks both providers again.
    return remoteDepositViewModelFactory(module, getDepositLimitsUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Equivalent to the constructor; it stores the providers without calling them.
   */
  public static DepositDi_RemoteDepositViewModelFactoryFactory create(DepositDi module, Provider<GetDepositLimitsUseCase> getDepositLimitsUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new DepositDi_RemoteDepositViewModelFactoryFactory(module, getDepositLimitsUseCaseProvider, dispatchersProvider);
  }

  /**
   * Direct builder for callers that already hold both dependencies. It returns the module's result
   * only if that result is non-null.
   */
  public static RemoteDepositViewModel.Factory remoteDepositViewModelFactory(DepositDi instance, GetDepositLimitsUseCase getDepositLimitsUseCase, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.remoteDepositViewModelFactory(getDepositLimitsUseCase, dispatchers));
  }
}
