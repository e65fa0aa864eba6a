/*
 * Supplies StartupViewModel.Factory by calling StartupModule.startupViewModelFactory with the
 * GripApplication, a StartupRoutingUseCase and a DispatcherProvider. Each get() pulls those three
 * values from their providers at call time. The factory itself holds no result between calls.
 */
package com.welnemex.grip.startup;

import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.GripApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StartupModule_StartupViewModelFactoryFactory implements Factory<StartupViewModel.Factory> {
  private final StartupModule module;

  private final Provider<GripApplication> applicationProvider;

  /**
   * Resolved on every get(), so a routing use case is requested each time this factory is asked
   * for a result; reuse happens only if the provider is scoped.
   */
  private final Provider<StartupRoutingUseCase> startupRoutingUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public StartupModule_StartupViewModelFactoryFactory(StartupModule module, Provider<GripApplication> applicationProvider, Provider<StartupRoutingUseCase> startupRoutingUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.startupRoutingUseCaseProvider = startupRoutingUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public StartupViewModel.Factory get() {
    return startupViewModelFactory(module, applicationProvider.get(), startupRoutingUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static StartupModule_StartupViewModelFactoryFactory create(StartupModule module, Provider<GripApplication> applicationProvider, Provider<StartupRoutingUseCase> startupRoutingUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new StartupModule_StartupViewModelFactoryFactory(module, applicationProvider, startupRoutingUseCaseProvider, dispatchersProvider);
  }

  /**
   * A null returned by the module is turned into a NullPointerException here, so a caller never
   * receives a null StartupViewModel.Factory.
   */
  public static StartupViewModel.Factory startupViewModelFactory(StartupModule instance, GripApplication application, StartupRoutingUseCase startupRoutingUseCase, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.startupViewModelFactory(application, startupRoutingUseCase, dispatchers));
  }
}
