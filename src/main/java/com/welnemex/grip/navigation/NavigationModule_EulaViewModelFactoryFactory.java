/*
 * Produces an EulaViewModel.Factory from an EulaManager, an UpdateEulaAcceptance and a
 * DispatcherProvider by calling NavigationModule's eulaViewModelFactory method. The constructor
 * and create() only keep the module and the three providers. get() resolves them left to right
 * each time it is called and forwards them, so a failure in the EulaManager provider stops the
 * other two from being asked. The DispatcherProvider is the same type that the UserDi profile
 * update factory takes.
 */
package com.welnemex.grip.navigation;

import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.eula.EulaViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigationModule_EulaViewModelFactoryFactory implements Factory<EulaViewModel.Factory> {
  private final NavigationModule module;

  private final Provider<EulaManager> managerProvider;

  private final Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public NavigationModule_EulaViewModelFactoryFactory(NavigationModule module, Provider<EulaManager> managerProvider, Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.updateEulaAcceptanceProvider = updateEulaAcceptanceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public EulaViewModel.Factory get() {
    return eulaViewModelFactory(module, managerProvider.get(), updateEulaAcceptanceProvider.get(), dispatcherProviderProvider.get());
  }

  public static NavigationModule_EulaViewModelFactoryFactory create(NavigationModule module, Provider<EulaManager> managerProvider, Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new NavigationModule_EulaViewModelFactoryFactory(module, managerProvider, updateEulaAcceptanceProvider, dispatcherProviderProvider);
  }

  /**
   * Runs the module method once per call and passes its result through checkNotNullFromProvides,
   * which turns a null result into a NullPointerException.
   */
  public static EulaViewModel.Factory eulaViewModelFactory(NavigationModule instance, EulaManager manager, UpdateEulaAcceptance updateEulaAcceptance, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.eulaViewModelFactory(manager, updateEulaAcceptance, dispatcherProvider));
  }
}
