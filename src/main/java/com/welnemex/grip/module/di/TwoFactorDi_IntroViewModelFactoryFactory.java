/*
 * Supplies a TwoFactorIntroViewModel.Factory by passing a single GetTwoFactorEnrollmentsUseCase to
 * introViewModelFactory on the TwoFactorDi module. Unlike its siblings, it takes no dispatchers.
 * get() resolves the use case from its provider on every call and routes it through the static
 * method, which rejects null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.presentation.TwoFactorIntroViewModel;
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_IntroViewModelFactoryFactory implements Factory<TwoFactorIntroViewModel.Factory> {
  private final TwoFactorDi module;

  private final Provider<GetTwoFactorEnrollmentsUseCase> getEnrollmentsUseCaseProvider;

  public TwoFactorDi_IntroViewModelFactoryFactory(TwoFactorDi module, Provider<GetTwoFactorEnrollmentsUseCase> getEnrollmentsUseCaseProvider) {
    this.module = module;
    this.getEnrollmentsUseCaseProvider = getEnrollmentsUseCaseProvider;
  }

  @Override
  public TwoFactorIntroViewModel.Factory get() {
    // The use case is fetched at each call and no result is stored, so repeated calls each invoke
    // the module method.
    return introViewModelFactory(module, getEnrollmentsUseCaseProvider.get());
  }

  public static TwoFactorDi_IntroViewModelFactoryFactory create(TwoFactorDi module, Provider<GetTwoFactorEnrollmentsUseCase> getEnrollmentsUseCaseProvider) {
    return new TwoFactorDi_IntroViewModelFactoryFactory(module, getEnrollmentsUseCaseProvider);
  }

  public static TwoFactorIntroViewModel.Factory introViewModelFactory(TwoFactorDi instance, GetTwoFactorEnrollmentsUseCase getEnrollmentsUseCase) {
    // Raises NullPointerException if the module method returns null, rather than handing null
    // onward.
    return Preconditions.checkNotNullFromProvides(instance.introViewModelFactory(getEnrollmentsUseCase));
  }
}
