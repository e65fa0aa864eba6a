/*
 * Supplies InternalHighRiskAuthorizationViewModel.Factory, the type the fragment factory binding
 * consumes. HighRiskDi builds it from the high-risk authorization service, the current-user
 * requirement use case, the primary institution use case and the dispatcher provider. The
 * constructor records the module and the four providers, and get() resolves them and hands the
 * values to the static helper, which calls the module and rejects null. The HighRiskDi method
 * constructs a new Factory from those four arguments on each call, so every get() produces a fresh
 * Factory instance.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.highrisk.ui.presentation.InternalHighRiskAuthorizationViewModel;
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService;
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HighRiskDi_InternalHighRiskAuthorizationViewModelFactoryFactory implements Factory<InternalHighRiskAuthorizationViewModel.Factory> {
  private final HighRiskDi module;

  private final Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public HighRiskDi_InternalHighRiskAuthorizationViewModelFactoryFactory(HighRiskDi module, Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.highRiskAuthorizationServiceProvider = highRiskAuthorizationServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.getPrimaryInstitutionUseCaseProvider = getPrimaryInstitutionUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public InternalHighRiskAuthorizationViewModel.Factory get() {
    // Each call resolves all four providers, in the module method's parameter order, before the
    // module runs. A failure in any provider therefore stops the call before a Factory is
    // constructed.
    return internalHighRiskAuthorizationViewModelFactory(module, highRiskAuthorizationServiceProvider.get(), requireCurrentUserUseCaseProvider.get(), getPrimaryInstitutionUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  public static HighRiskDi_InternalHighRiskAuthorizationViewModelFactoryFactory create(HighRiskDi module, Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new HighRiskDi_InternalHighRiskAuthorizationViewModelFactoryFactory(module, highRiskAuthorizationServiceProvider, requireCurrentUserUseCaseProvider, getPrimaryInstitutionUseCaseProvider, dispatcherProviderProvider);
  }

  public static InternalHighRiskAuthorizationViewModel.Factory internalHighRiskAuthorizationViewModelFactory(HighRiskDi instance, HighRiskAuthorizationService highRiskAuthorizationService, RequireCurrentUserUseCase requireCurrentUserUseCase, GetPrimaryInstitutionUseCase getPrimaryInstitutionUseCase, DispatcherProvider dispatcherProvider) {
    // Throws NullPointerException if the module returns null. The HighRiskDi method shown always
    // constructs a Factory, so the check passes on that path.
    return Preconditions.checkNotNullFromProvides(instance.internalHighRiskAuthorizationViewModelFactory(highRiskAuthorizationService, requireCurrentUserUseCase, getPrimaryInstitutionUseCase, dispatcherProvider));
  }
}
