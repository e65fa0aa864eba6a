/*
 * Supplies AddInstitutionFlowViewModel.Factory by resolving AddInstitutionUseCase and the
 * dispatcher provider and passing both to InstitutionDi.addInstitutionFlowViewModelFactory. The
 * constructor fixes the module and the two providers. get() resolves them on every call, and the
 * static helper performs the module call and the null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.addinstitution.usecase.AddInstitutionUseCase;
import com.welnemex.android.institution.presentation.AddInstitutionFlowViewModel;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstitutionDi_AddInstitutionFlowViewModelFactoryFactory implements Factory<AddInstitutionFlowViewModel.Factory> {
  private final InstitutionDi module;

  private final Provider<AddInstitutionUseCase> addInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public InstitutionDi_AddInstitutionFlowViewModelFactoryFactory(InstitutionDi module, Provider<AddInstitutionUseCase> addInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.addInstitutionUseCaseProvider = addInstitutionUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddInstitutionFlowViewModel.Factory get() {
    // The field named dispatcherProvider holds a Provider, and calling get() on it yields the
    // DispatcherProvider value that the module receives as its dispatcher argument.
    return addInstitutionFlowViewModelFactory(module, addInstitutionUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static InstitutionDi_AddInstitutionFlowViewModelFactoryFactory create(InstitutionDi module, Provider<AddInstitutionUseCase> addInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new InstitutionDi_AddInstitutionFlowViewModelFactoryFactory(module, addInstitutionUseCaseProvider, dispatcherProvider);
  }

  public static AddInstitutionFlowViewModel.Factory addInstitutionFlowViewModelFactory(InstitutionDi instance, AddInstitutionUseCase addInstitutionUseCase, DispatcherProvider dispatcher) {
    // A null from the module ends in NullPointerException rather than reaching whoever injects the
    // flow view model factory.
    return Preconditions.checkNotNullFromProvides(instance.addInstitutionFlowViewModelFactory(addInstitutionUseCase, dispatcher));
  }
}
