/*
 * Supplies a SendTwoFactorAuthMethodUseCase by handing a TwoFactorNetworkService and a
 * DispatcherProvider to sendTwoFactorAuthMethodUseCase on the TwoFactorDi module. get() resolves
 * both from providers when called and delegates to the static method, which enforces a non-null
 * result. The produced type is the first argument that
 * TwoFactorDi_EnrollPhoneDeliveryMethodViewModelFactoryFactory expects.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory implements Factory<SendTwoFactorAuthMethodUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory(TwoFactorDi module, Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.twoFactorNetworkServiceProvider = twoFactorNetworkServiceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public SendTwoFactorAuthMethodUseCase get() {
    // Looks up the network service, then the dispatchers, on each call. Because nothing is cached,
    // the module method runs every time.
    return sendTwoFactorAuthMethodUseCase(module, twoFactorNetworkServiceProvider.get(), dispatcherProviderProvider.get());
  }

  public static TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory create(TwoFactorDi module, Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory(module, twoFactorNetworkServiceProvider, dispatcherProviderProvider);
  }

  public static SendTwoFactorAuthMethodUseCase sendTwoFactorAuthMethodUseCase(TwoFactorDi instance, TwoFactorNetworkService twoFactorNetworkService, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // downstream factories never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.sendTwoFactorAuthMethodUseCase(twoFactorNetworkService, dispatcherProvider));
  }
}
