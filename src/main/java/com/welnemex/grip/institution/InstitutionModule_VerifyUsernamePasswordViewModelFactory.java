/*
 * Exposes InstitutionModule.verifyUsernamePasswordViewModel as a Dagger Factory. The module and
 * the providers for the dispatcher provider, the institution delete use case and the
 * verification-dismiss use case are held from construction. get() resolves the three providers in
 * that order and asks the module for a VerifyUsernamePasswordViewModel.Factory, which is
 * null-checked before it is returned.
 */
package com.welnemex.grip.institution;

import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.verification.usecase.DismissUsernamePasswordVerificationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstitutionModule_VerifyUsernamePasswordViewModelFactory implements Factory<VerifyUsernamePasswordViewModel.Factory> {
  private final InstitutionModule module;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<InstitutionDeleteUseCase> institutionDeleteUseCaseProvider;

  private final Provider<DismissUsernamePasswordVerificationUseCase> dismissUsernamePasswordVerificationUseCaseProvider;

  public InstitutionModule_VerifyUsernamePasswordViewModelFactory(InstitutionModule module, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<InstitutionDeleteUseCase> institutionDeleteUseCaseProvider, Provider<DismissUsernamePasswordVerificationUseCase> dismissUsernamePasswordVerificationUseCaseProvider) {
    this.module = module;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.institutionDeleteUseCaseProvider = institutionDeleteUseCaseProvider;
    this.dismissUsernamePasswordVerificationUseCaseProvider = dismissUsernamePasswordVerificationUseCaseProvider;
  }

  @Override
  public VerifyUsernamePasswordViewModel.Factory get() {
    // The three providers are read afresh on each get(), so a new
    // VerifyUsernamePasswordViewModel.Factory is made every time.
    return verifyUsernamePasswordViewModel(module, dispatcherProviderProvider.get(), institutionDeleteUseCaseProvider.get(), dismissUsernamePasswordVerificationUseCaseProvider.get());
  }

  public static InstitutionModule_VerifyUsernamePasswordViewModelFactory create(InstitutionModule module, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<InstitutionDeleteUseCase> institutionDeleteUseCaseProvider, Provider<DismissUsernamePasswordVerificationUseCase> dismissUsernamePasswordVerificationUseCaseProvider) {
    return new InstitutionModule_VerifyUsernamePasswordViewModelFactory(module, dispatcherProviderProvider, institutionDeleteUseCaseProvider, dismissUsernamePasswordVerificationUseCaseProvider);
  }

  public static VerifyUsernamePasswordViewModel.Factory verifyUsernamePasswordViewModel(InstitutionModule instance, DispatcherProvider dispatcherProvider, InstitutionDeleteUseCase institutionDeleteUseCase, DismissUsernamePasswordVerificationUseCase dismissUsernamePasswordVerificationUseCase) {
    // Fails with NullPointerException if the module returns null, keeping nulls out of injected
    // fields.
    return Preconditions.checkNotNullFromProvides(instance.verifyUsernamePasswordViewModel(dispatcherProvider, institutionDeleteUseCase, dismissUsernamePasswordVerificationUseCase));
  }
}
