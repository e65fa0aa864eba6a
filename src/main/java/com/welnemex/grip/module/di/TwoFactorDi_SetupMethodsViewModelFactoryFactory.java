/*
 * Supplies the view model factory for the two-factor setup-methods screen by passing one
 * dependency, the external-app enrollment use case, to a method on the TwoFactorDi module. When
 * get() runs, it pulls the use case from its provider and hands it to the static helper, which
 * calls the module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.presentation.TwoFactorSetupMethodsViewModel;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_SetupMethodsViewModelFactoryFactory implements Factory<TwoFactorSetupMethodsViewModel.Factory> {
  /**
   * Module whose provides method builds the result; set once in the constructor and called again
   * on every get().
   */
  private final TwoFactorDi module;

  private final Provider<TwoFactorEnrollmentExternalAppUseCase> externalAppEnrollmentUseCaseProvider;

  public TwoFactorDi_SetupMethodsViewModelFactoryFactory(TwoFactorDi module, Provider<TwoFactorEnrollmentExternalAppUseCase> externalAppEnrollmentUseCaseProvider) {
    this.module = module;
    this.externalAppEnrollmentUseCaseProvider = externalAppEnrollmentUseCaseProvider;
  }

  @Override
  public TwoFactorSetupMethodsViewModel.Factory get() {
    // Each call asks the module for a new object; this class caches nothing between calls.
    return setupMethodsViewModelFactory(module, externalAppEnrollmentUseCaseProvider.get());
  }

  public static TwoFactorDi_SetupMethodsViewModelFactoryFactory create(TwoFactorDi module, Provider<TwoFactorEnrollmentExternalAppUseCase> externalAppEnrollmentUseCaseProvider) {
    return new TwoFactorDi_SetupMethodsViewModelFactoryFactory(module, externalAppEnrollmentUseCaseProvider);
  }

  /**
   * Callers that already hold the use case can call this directly, without a factory instance; it
   * throws NullPointerException if the module returns null.
   */
  public static TwoFactorSetupMethodsViewModel.Factory setupMethodsViewModelFactory(TwoFactorDi instance, TwoFactorEnrollmentExternalAppUseCase externalAppEnrollmentUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.setupMethodsViewModelFactory(externalAppEnrollmentUseCase));
  }
}
