/*
 * Exposes InstitutionModule.institutionLinkCardSelectionViewModel as a Dagger Factory. It keeps
 * the module together with providers for the link-address use case, the dispatcher provider and
 * the application. Each get() resolves all three providers, hands the values to the module method
 * and null-checks what comes back. The product is itself a factory of ViewModels, so repeated
 * get() calls create factories only.
 */
package com.welnemex.grip.institution;

import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstitutionModule_InstitutionLinkCardSelectionViewModelFactory implements Factory<InstitutionLinkCardSelectionViewModel.Factory> {
  private final InstitutionModule module;

  private final Provider<GetInstitutionLinkUrlForAccountUseCase> institutionLinkUrlForAccountUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GripApplication> applicationProvider;

  public InstitutionModule_InstitutionLinkCardSelectionViewModelFactory(InstitutionModule module, Provider<GetInstitutionLinkUrlForAccountUseCase> institutionLinkUrlForAccountUseCaseProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<GripApplication> applicationProvider) {
    this.module = module;
    this.institutionLinkUrlForAccountUseCaseProvider = institutionLinkUrlForAccountUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InstitutionLinkCardSelectionViewModel.Factory get() {
    // Providers are resolved on every call, in the order the module method takes its parameters.
    // Whether they return shared instances depends on their own scoping.
    return institutionLinkCardSelectionViewModel(module, institutionLinkUrlForAccountUseCaseProvider.get(), dispatcherProvider.get(), applicationProvider.get());
  }

  public static InstitutionModule_InstitutionLinkCardSelectionViewModelFactory create(InstitutionModule module, Provider<GetInstitutionLinkUrlForAccountUseCase> institutionLinkUrlForAccountUseCaseProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<GripApplication> applicationProvider) {
    return new InstitutionModule_InstitutionLinkCardSelectionViewModelFactory(module, institutionLinkUrlForAccountUseCaseProvider, dispatcherProvider, applicationProvider);
  }

  /**
   * Static entry for callers that already hold the three values. It passes them straight to the
   * module and rejects a null result with NullPointerException.
   */
  public static InstitutionLinkCardSelectionViewModel.Factory institutionLinkCardSelectionViewModel(InstitutionModule instance, GetInstitutionLinkUrlForAccountUseCase institutionLinkUrlForAccountUseCase, DispatcherProvider dispatcher, GripApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.institutionLinkCardSelectionViewModel(institutionLinkUrlForAccountUseCase, dispatcher, application));
  }
}
