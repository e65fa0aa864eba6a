/*
 * Builds the AccountLockedViewModel.Factory for the graph by pulling the application, the
 * primary-institution observer and the dispatcher provider from their providers and handing them
 * to SecurityModule.accountLockedViewModel. The providers are stored, not their values, so each
 * get() resolves fresh dependencies and produces a fresh result. The static method makes the same
 * module call with values already in hand.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.sync.AccountLockedViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecurityModule_AccountLockedViewModelFactory implements Factory<AccountLockedViewModel.Factory> {
  private final SecurityModule module;

  private final Provider<GripApplication> applicationProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public SecurityModule_AccountLockedViewModelFactory(SecurityModule module, Provider<GripApplication> applicationProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Java evaluates arguments left to right, so the three providers are asked in the order
   * application, institution use case, dispatchers before the module method runs; if one of them
   * fails, the later ones are never asked.
   */
  @Override
  public AccountLockedViewModel.Factory get() {
    return accountLockedViewModel(module, applicationProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static SecurityModule_AccountLockedViewModelFactory create(SecurityModule module, Provider<GripApplication> applicationProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new SecurityModule_AccountLockedViewModelFactory(module, applicationProvider, observePrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so callers never see a null factory.
   */
  public static AccountLockedViewModel.Factory accountLockedViewModel(SecurityModule instance, GripApplication application, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.accountLockedViewModel(application, observePrimaryInstitutionUseCase, dispatchers));
  }
}
