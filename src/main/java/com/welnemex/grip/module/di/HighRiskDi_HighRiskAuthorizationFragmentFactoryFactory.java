/*
 * Supplies HighRiskAuthorizationFragmentFactory by resolving
 * InternalHighRiskAuthorizationViewModel.Factory from its provider and passing it to
 * HighRiskDi.highRiskAuthorizationFragmentFactory. get() is the graph's entry point. The static
 * helper repeats the module call for an already-resolved argument and enforces a non-null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.highrisk.ui.presentation.InternalHighRiskAuthorizationViewModel;
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragmentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HighRiskDi_HighRiskAuthorizationFragmentFactoryFactory implements Factory<HighRiskAuthorizationFragmentFactory> {
  private final HighRiskDi module;

  private final Provider<InternalHighRiskAuthorizationViewModel.Factory> internalHighRiskAuthorizationViewModelFactoryProvider;

  public HighRiskDi_HighRiskAuthorizationFragmentFactoryFactory(HighRiskDi module, Provider<InternalHighRiskAuthorizationViewModel.Factory> internalHighRiskAuthorizationViewModelFactoryProvider) {
    this.module = module;
    this.internalHighRiskAuthorizationViewModelFactoryProvider = internalHighRiskAuthorizationViewModelFactoryProvider;
  }

  @Override
  public HighRiskAuthorizationFragmentFactory get() {
    // The view model factory is resolved eagerly here, before the module runs. The module's lambda
    // then holds that one resolved instance.
    return highRiskAuthorizationFragmentFactory(module, internalHighRiskAuthorizationViewModelFactoryProvider.get());
  }

  public static HighRiskDi_HighRiskAuthorizationFragmentFactoryFactory create(HighRiskDi module, Provider<InternalHighRiskAuthorizationViewModel.Factory> internalHighRiskAuthorizationViewModelFactoryProvider) {
    return new HighRiskDi_HighRiskAuthorizationFragmentFactoryFactory(module, internalHighRiskAuthorizationViewModelFactoryProvider);
  }

  public static HighRiskAuthorizationFragmentFactory highRiskAuthorizationFragmentFactory(HighRiskDi instance, InternalHighRiskAuthorizationViewModel.Factory internalHighRiskAuthorizationViewModelFactory) {
    // The result passes through checkNotNullFromProvides, which throws NullPointerException on
    // null and otherwise returns it unchanged.
    return Preconditions.checkNotNullFromProvides(instance.highRiskAuthorizationFragmentFactory(internalHighRiskAuthorizationViewModelFactory));
  }
}
