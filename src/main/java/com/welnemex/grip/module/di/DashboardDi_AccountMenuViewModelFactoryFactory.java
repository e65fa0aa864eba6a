/*
 * Creates the AccountMenuViewModelFactory for the dashboard by handing DashboardDi an
 * ObservingAccountListModelStateUseCase and a DispatcherProvider. Both are obtained from providers
 * inside get(), so building this factory resolves nothing, and the module's result passes a null
 * check before it is returned.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase;
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewModelFactory;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardDi_AccountMenuViewModelFactoryFactory implements Factory<AccountMenuViewModelFactory> {
  private final DashboardDi module;

  /**
   * Source of the account list state use case; consulted once per get() call, before the
   * dispatchers.
   */
  private final Provider<ObservingAccountListModelStateUseCase> observingAccountListModelStateUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public DashboardDi_AccountMenuViewModelFactoryFactory(DashboardDi module, Provider<ObservingAccountListModelStateUseCase> observingAccountListModelStateUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observingAccountListModelStateUseCaseProvider = observingAccountListModelStateUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AccountMenuViewModelFactory get() {
    // If the use-case provider throws, the dispatcher provider is not asked, since Java evaluates
    // the arguments left to right.
    return accountMenuViewModelFactory(module, observingAccountListModelStateUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static DashboardDi_AccountMenuViewModelFactoryFactory create(DashboardDi module, Provider<ObservingAccountListModelStateUseCase> observingAccountListModelStateUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new DashboardDi_AccountMenuViewModelFactoryFactory(module, observingAccountListModelStateUseCaseProvider, dispatchersProvider);
  }

  public static AccountMenuViewModelFactory accountMenuViewModelFactory(DashboardDi instance, ObservingAccountListModelStateUseCase observingAccountListModelStateUseCase, DispatcherProvider dispatchers) {
    // Callers holding both dependencies can use this static method directly; it returns the
    // module's value unchanged unless it is null.
    return Preconditions.checkNotNullFromProvides(instance.accountMenuViewModelFactory(observingAccountListModelStateUseCase, dispatchers));
  }
}
