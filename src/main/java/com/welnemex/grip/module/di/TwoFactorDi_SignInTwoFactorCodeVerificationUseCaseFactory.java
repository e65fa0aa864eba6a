/*
 * Builds the use case that verifies a two-factor code during sign-in from three inputs: a network
 * service, a dispatcher provider and a sign-in success processor, combined by the TwoFactorDi
 * module. The three providers are resolved when get() runs, in the order the arguments are
 * written, and only then is the module method called. The static helper turns a null from the
 * module into a NullPointerException instead of passing it on.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.usecase.SignInTwoFactorCodeVerificationUseCase;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_SignInTwoFactorCodeVerificationUseCaseFactory implements Factory<SignInTwoFactorCodeVerificationUseCase> {
  private final TwoFactorDi module;

  /**
   * Each of these providers is asked for a value on every get(); whether it returns a shared or a
   * new instance depends on how that provider was bound.
   */
  private final Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<SignInSuccessProcessor> signInSuccessProcessorProvider;

  public TwoFactorDi_SignInTwoFactorCodeVerificationUseCaseFactory(TwoFactorDi module, Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<SignInSuccessProcessor> signInSuccessProcessorProvider) {
    this.module = module;
    this.twoFactorNetworkServiceProvider = twoFactorNetworkServiceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.signInSuccessProcessorProvider = signInSuccessProcessorProvider;
  }

  @Override
  public SignInTwoFactorCodeVerificationUseCase get() {
    return signInTwoFactorCodeVerificationUseCase(module, twoFactorNetworkServiceProvider.get(), dispatcherProviderProvider.get(), signInSuccessProcessorProvider.get());
  }

  /**
   * Works the same as the constructor, as a static method.
   */
  public static TwoFactorDi_SignInTwoFactorCodeVerificationUseCaseFactory create(TwoFactorDi module, Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<SignInSuccessProcessor> signInSuccessProcessorProvider) {
    return new TwoFactorDi_SignInTwoFactorCodeVerificationUseCaseFactory(module, twoFactorNetworkServiceProvider, dispatcherProviderProvider, signInSuccessProcessorProvider);
  }

  /**
   * Usable without a factory instance when all three dependencies are already at hand.
   */
  public static SignInTwoFactorCodeVerificationUseCase signInTwoFactorCodeVerificationUseCase(TwoFactorDi instance, TwoFactorNetworkService twoFactorNetworkService, DispatcherProvider dispatcherProvider, SignInSuccessProcessor signInSuccessProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.signInTwoFactorCodeVerificationUseCase(twoFactorNetworkService, dispatcherProvider, signInSuccessProcessor));
  }
}
