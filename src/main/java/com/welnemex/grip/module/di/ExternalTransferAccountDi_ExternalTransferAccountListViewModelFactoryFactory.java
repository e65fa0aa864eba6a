/*
 * Supplies an ExternalTransferAccountListViewModel.Factory by calling
 * externalTransferAccountListViewModelFactory on an ExternalTransferAccountDi module with a list
 * use case, a DispatcherProvider and a Clock. get() resolves the three providers, in that order,
 * on every call and routes them through the static method, which also serves callers that already
 * hold the instances. Nothing is cached between calls.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.ui.usecase.ExternalTransferAccountListUseCase;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountListViewModel;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

import javax.inject.Provider;

public final class ExternalTransferAccountDi_ExternalTransferAccountListViewModelFactoryFactory implements Factory<ExternalTransferAccountListViewModel.Factory> {
  private final ExternalTransferAccountDi module;

  private final Provider<ExternalTransferAccountListUseCase> externalTransferAccountListUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<Clock> clockProvider;

  public ExternalTransferAccountDi_ExternalTransferAccountListViewModelFactoryFactory(
      ExternalTransferAccountDi module,
      Provider<ExternalTransferAccountListUseCase> externalTransferAccountListUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<Clock> clockProvider) {
    this.module = module;
    this.externalTransferAccountListUseCaseProvider = externalTransferAccountListUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ExternalTransferAccountListViewModel.Factory get() {
    // Resolves afresh on each call: two get() calls query each provider twice and call the module
    // method twice.
    return externalTransferAccountListViewModelFactory(module, externalTransferAccountListUseCaseProvider.get(), dispatchersProvider.get(), clockProvider.get());
  }

  public static ExternalTransferAccountDi_ExternalTransferAccountListViewModelFactoryFactory create(
      ExternalTransferAccountDi module,
      Provider<ExternalTransferAccountListUseCase> externalTransferAccountListUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<Clock> clockProvider) {
    return new ExternalTransferAccountDi_ExternalTransferAccountListViewModelFactoryFactory(module, externalTransferAccountListUseCaseProvider, dispatchersProvider, clockProvider);
  }

  public static ExternalTransferAccountListViewModel.Factory externalTransferAccountListViewModelFactory(
      ExternalTransferAccountDi instance,
      ExternalTransferAccountListUseCase externalTransferAccountListUseCase,
      DispatcherProvider dispatchers, Clock clock) {
    // Throws NullPointerException if the module method returns null; a non-null result is returned
    // as-is.
    return Preconditions.checkNotNullFromProvides(instance.externalTransferAccountListViewModelFactory(externalTransferAccountListUseCase, dispatchers, clock));
  }
}
