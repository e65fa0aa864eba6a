/*
 * Supplies AddInstitutionSearchViewModel.Factory, which InstitutionDi builds from the institution
 * search use case and the dispatcher provider. get() resolves both providers held since
 * construction and forwards them, together with the module, to the static helper. The helper calls
 * addInstitutionSearchViewModelFactory on the module and refuses a null result. This binding's
 * type is one of the three view model factory providers that the institution fragment factory
 * binding takes.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.presentation.AddInstitutionSearchViewModel;
import com.welnemex.android.institution.usecase.InstitutionSearchUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstitutionDi_AddInstitutionSearchViewModelFactoryFactory implements Factory<AddInstitutionSearchViewModel.Factory> {
  private final InstitutionDi module;

  private final Provider<InstitutionSearchUseCase> institutionSearchUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public InstitutionDi_AddInstitutionSearchViewModelFactoryFactory(InstitutionDi module, Provider<InstitutionSearchUseCase> institutionSearchUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.institutionSearchUseCaseProvider = institutionSearchUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public AddInstitutionSearchViewModel.Factory get() {
    // Nothing is cached, so each call resolves both providers and calls the module again.
    return addInstitutionSearchViewModelFactory(module, institutionSearchUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  public static InstitutionDi_AddInstitutionSearchViewModelFactoryFactory create(InstitutionDi module, Provider<InstitutionSearchUseCase> institutionSearchUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new InstitutionDi_AddInstitutionSearchViewModelFactoryFactory(module, institutionSearchUseCaseProvider, dispatcherProviderProvider);
  }

  public static AddInstitutionSearchViewModel.Factory addInstitutionSearchViewModelFactory(InstitutionDi instance, InstitutionSearchUseCase institutionSearchUseCase, DispatcherProvider dispatcherProvider) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.addInstitutionSearchViewModelFactory(institutionSearchUseCase, dispatcherProvider));
  }
}
