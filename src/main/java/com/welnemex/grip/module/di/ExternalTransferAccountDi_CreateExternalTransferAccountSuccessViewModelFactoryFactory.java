/*
 * Supplies CreateExternalTransferAccountSuccessViewModel.Factory from a
 * GetPendingExternalTransferAccountUseCase and a DispatcherProvider. get() resolves both from
 * providers and passes them to
 * ExternalTransferAccountDi.createExternalTransferAccountSuccessViewModelFactory, whose result is
 * null-checked. The type produced is itself a nested Factory of the view model, so the class name
 * ends in Factory twice.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.usecase.GetPendingExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountSuccessViewModel;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExternalTransferAccountDi_CreateExternalTransferAccountSuccessViewModelFactoryFactory implements Factory<CreateExternalTransferAccountSuccessViewModel.Factory> {
  private final ExternalTransferAccountDi module;

  /**
   * Resolved on each get(), so each view-model factory built here receives whatever instance this
   * provider returns at that moment.
   */
  private final Provider<GetPendingExternalTransferAccountUseCase> getPendingExternalTransferAccountUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public ExternalTransferAccountDi_CreateExternalTransferAccountSuccessViewModelFactoryFactory(ExternalTransferAccountDi module, Provider<GetPendingExternalTransferAccountUseCase> getPendingExternalTransferAccountUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getPendingExternalTransferAccountUseCaseProvider = getPendingExternalTransferAccountUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CreateExternalTransferAccountSuccessViewModel.Factory get() {
    // Both dependencies are resolved before the module method runs, and nothing here creates the
    // view model itself.
    return createExternalTransferAccountSuccessViewModelFactory(module, getPendingExternalTransferAccountUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static ExternalTransferAccountDi_CreateExternalTransferAccountSuccessViewModelFactoryFactory create(ExternalTransferAccountDi module, Provider<GetPendingExternalTransferAccountUseCase> getPendingExternalTransferAccountUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new ExternalTransferAccountDi_CreateExternalTransferAccountSuccessViewModelFactoryFactory(module, getPendingExternalTransferAccountUseCaseProvider, dispatchersProvider);
  }

  public static CreateExternalTransferAccountSuccessViewModel.Factory createExternalTransferAccountSuccessViewModelFactory(ExternalTransferAccountDi instance, GetPendingExternalTransferAccountUseCase getPendingExternalTransferAccountUseCase, DispatcherProvider dispatchers) {
    // A null from the module method becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createExternalTransferAccountSuccessViewModelFactory(getPendingExternalTransferAccountUseCase, dispatchers));
  }
}
