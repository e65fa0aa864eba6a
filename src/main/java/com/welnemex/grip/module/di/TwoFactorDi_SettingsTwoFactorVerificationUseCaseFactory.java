/*
 * Supplies a SettingsTwoFactorVerificationUseCase by calling settingsTwoFactorVerificationUseCase
 * on the TwoFactorDi module with three inputs: a TwoFactorNetworkService, a SignInSuccessProcessor
 * and a DispatcherProvider. get() resolves them from providers in that order each time and passes
 * them through the static method, which rejects null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_SettingsTwoFactorVerificationUseCaseFactory implements Factory<SettingsTwoFactorVerificationUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

  /**
   * Supplies the SignInSuccessProcessor. This is the only dependency among these use-case
   * factories that comes from the signin package rather than from twofactor or utils.
   */
  private final Provider<SignInSuccessProcessor> signInSuccessProcessorProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Keeps its arguments as given without checking them, so a null provider fails only once get()
   * calls it.
   */
  public TwoFactorDi_SettingsTwoFactorVerificationUseCaseFactory(TwoFactorDi module, Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider, Provider<SignInSuccessProcessor> signInSuccessProcessorProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.twoFactorNetworkServiceProvider = twoFactorNetworkServiceProvider;
    this.signInSuccessProcessorProvider = signInSuccessProcessorProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public SettingsTwoFactorVerificationUseCase get() {
    // The argument order must be network service, sign-in processor, dispatchers to match the
    // module method. Each call re-resolves all three and re-invokes it.
    return settingsTwoFactorVerificationUseCase(module, twoFactorNetworkServiceProvider.get(), signInSuccessProcessorProvider.get(), dispatcherProviderProvider.get());
  }

  public static TwoFactorDi_SettingsTwoFactorVerificationUseCaseFactory create(TwoFactorDi module, Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider, Provider<SignInSuccessProcessor> signInSuccessProcessorProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new TwoFactorDi_SettingsTwoFactorVerificationUseCaseFactory(module, twoFactorNetworkServiceProvider, signInSuccessProcessorProvider, dispatcherProviderProvider);
  }

  public static SettingsTwoFactorVerificationUseCase settingsTwoFactorVerificationUseCase(TwoFactorDi instance, TwoFactorNetworkService twoFactorNetworkService, SignInSuccessProcessor signInSuccessProcessor, DispatcherProvider dispatcherProvider) {
    // A null return from the module method is reported as NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorVerificationUseCase(twoFactorNetworkService, signInSuccessProcessor, dispatcherProvider));
  }
}
