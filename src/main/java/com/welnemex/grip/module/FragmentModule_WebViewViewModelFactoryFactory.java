/*
 * Exposes FragmentModule.webViewViewModelFactory through Dagger's Factory interface. The
 * constructor stores the module and one Provider per dependency, and resolves none of them at that
 * point. Each get() pulls a current value from every provider, left to right, and hands them to
 * the static webViewViewModelFactory. That helper calls the module and refuses a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.webview.GetJwtUseCase;
import com.welnemex.grip.webview.GetTimeBasedPasscodeConfigurationUseCase;
import com.welnemex.grip.webview.WebViewViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FragmentModule_WebViewViewModelFactoryFactory implements Factory<WebViewViewModel.Factory> {
  private final FragmentModule module;

  /**
   * Holding Providers rather than values defers each lookup until get(), so the dependencies need
   * not exist yet when this factory is built.
   */
  private final Provider<GetJwtUseCase> jwtUseCaseProvider;

  private final Provider<GetTimeBasedPasscodeConfigurationUseCase> timeBasedPasscodeConfigurationUseCaseProvider;

  private final Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public FragmentModule_WebViewViewModelFactoryFactory(FragmentModule module, Provider<GetJwtUseCase> jwtUseCaseProvider, Provider<GetTimeBasedPasscodeConfigurationUseCase> timeBasedPasscodeConfigurationUseCaseProvider, Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.jwtUseCaseProvider = jwtUseCaseProvider;
    this.timeBasedPasscodeConfigurationUseCaseProvider = timeBasedPasscodeConfigurationUseCaseProvider;
    this.timeBasedPasscodeGeneratorProvider = timeBasedPasscodeGeneratorProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public WebViewViewModel.Factory get() {
    // Every call asks each provider anew and runs the module method again. Nothing is cached here,
    // so repeated calls yield separate WebViewViewModel.Factory objects.
    return webViewViewModelFactory(module, jwtUseCaseProvider.get(), timeBasedPasscodeConfigurationUseCaseProvider.get(), timeBasedPasscodeGeneratorProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Static alias for the constructor, taking the same module and the four providers in the same
   * order.
   */
  public static FragmentModule_WebViewViewModelFactoryFactory create(FragmentModule module, Provider<GetJwtUseCase> jwtUseCaseProvider, Provider<GetTimeBasedPasscodeConfigurationUseCase> timeBasedPasscodeConfigurationUseCaseProvider, Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new FragmentModule_WebViewViewModelFactoryFactory(module, jwtUseCaseProvider, timeBasedPasscodeConfigurationUseCaseProvider, timeBasedPasscodeGeneratorProvider, dispatcherProviderProvider);
  }

  /**
   * Static entry for callers that already hold the resolved values, so they can skip the
   * providers. If the module returns null, checkNotNullFromProvides throws a NullPointerException.
   */
  public static WebViewViewModel.Factory webViewViewModelFactory(FragmentModule instance, GetJwtUseCase jwtUseCase, GetTimeBasedPasscodeConfigurationUseCase timeBasedPasscodeConfigurationUseCase, TimeBasedPasscodeGenerator timeBasedPasscodeGenerator, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.webViewViewModelFactory(jwtUseCase, timeBasedPasscodeConfigurationUseCase, timeBasedPasscodeGenerator, dispatcherProvider));
  }
}
