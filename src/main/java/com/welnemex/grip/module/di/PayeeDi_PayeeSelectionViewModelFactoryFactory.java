/*
 * Produces the payee creation type selection view model factory from the primary-institution
 * observer and the dispatcher provider, delegating construction to
 * PayeeDi.payeeSelectionViewModelFactory. The class and the static method take their name from
 * that module method, although the type they supply is
 * PayeeCreationTypeSelectionViewModel.Factory. A component calls get(); code that holds resolved
 * values can call the static method directly.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionViewModel;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PayeeCreationTypeSelectionViewModel.Factory from the module, given ObservePrimaryInstitutionUseCase, DispatcherProvider.
 */
public final class PayeeDi_PayeeSelectionViewModelFactoryFactory implements Factory<PayeeCreationTypeSelectionViewModel.Factory> {
  private final PayeeDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public PayeeDi_PayeeSelectionViewModelFactoryFactory(PayeeDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public PayeeCreationTypeSelectionViewModel.Factory get() {
    // The observer comes first and the dispatcher second, the order fixed by the module method's
    // parameters, and each provider is queried once per call without caching.
    return payeeSelectionViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  public static PayeeDi_PayeeSelectionViewModelFactoryFactory create(PayeeDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new PayeeDi_PayeeSelectionViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, dispatcherProviderProvider);
  }

  public static PayeeCreationTypeSelectionViewModel.Factory payeeSelectionViewModelFactory(PayeeDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, DispatcherProvider dispatcherProvider) {
    // NullPointerException is thrown here if the module returns null, so injection sites never see
    // a null factory.
    return Preconditions.checkNotNullFromProvides(instance.payeeSelectionViewModelFactory(observePrimaryInstitutionUseCase, dispatcherProvider));
  }
}
