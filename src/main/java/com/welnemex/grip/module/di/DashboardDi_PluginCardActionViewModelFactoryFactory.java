/*
 * Supplies a PluginCardActionViewModelFactory from DashboardDi. Each get() call resolves a
 * GetInstitutionLinkUrlUseCase and a DispatcherProvider from the stored providers and passes both
 * to the module method. The result is checked for null. Nothing is stored between calls.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewModelFactory;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardDi_PluginCardActionViewModelFactoryFactory implements Factory<PluginCardActionViewModelFactory> {
  private final DashboardDi module;

  private final Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public DashboardDi_PluginCardActionViewModelFactoryFactory(DashboardDi module, Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getInstitutionLinkUrlUseCaseProvider = getInstitutionLinkUrlUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PluginCardActionViewModelFactory get() {
    // The link-URL use case is resolved before the dispatchers, following Java's left-to-right
    // argument evaluation. A throw from the first provider skips the second.
    return pluginCardActionViewModelFactory(module, getInstitutionLinkUrlUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static DashboardDi_PluginCardActionViewModelFactoryFactory create(DashboardDi module, Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new DashboardDi_PluginCardActionViewModelFactoryFactory(module, getInstitutionLinkUrlUseCaseProvider, dispatchersProvider);
  }

  /**
   * Direct entry point for callers that already hold both dependencies. It throws
   * NullPointerException if the module returns null.
   */
  public static PluginCardActionViewModelFactory pluginCardActionViewModelFactory(DashboardDi instance, GetInstitutionLinkUrlUseCase getInstitutionLinkUrlUseCase, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.pluginCardActionViewModelFactory(getInstitutionLinkUrlUseCase, dispatchers));
  }
}
