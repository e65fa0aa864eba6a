/*
 * Supplies InstitutionFragmentFactory from InstitutionDi.institutionFragmentFactory, which
 * receives three providers for the search, credentials and flow view model factories. Unlike the
 * other factories in this package, get() hands the module the providers themselves instead of
 * their values, so this class never calls them. Whether and when the three view model factories
 * get built is therefore up to the InstitutionFragmentFactory that the module returns.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.navigation.InstitutionFragmentFactory;
import com.welnemex.android.institution.presentation.AddInstitutionCredentialsViewModel;
import com.welnemex.android.institution.presentation.AddInstitutionFlowViewModel;
import com.welnemex.android.institution.presentation.AddInstitutionSearchViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstitutionDi_InstitutionFragmentFactoryFactory implements Factory<InstitutionFragmentFactory> {
  private final InstitutionDi module;

  private final Provider<AddInstitutionSearchViewModel.Factory> addInstitutionSearchViewModelFactoryProvider;

  private final Provider<AddInstitutionCredentialsViewModel.Factory> addInstitutionCredentialsViewModelProvider;

  private final Provider<AddInstitutionFlowViewModel.Factory> addInstitutionFlowViewModelFactoryProvider;

  public InstitutionDi_InstitutionFragmentFactoryFactory(InstitutionDi module, Provider<AddInstitutionSearchViewModel.Factory> addInstitutionSearchViewModelFactoryProvider, Provider<AddInstitutionCredentialsViewModel.Factory> addInstitutionCredentialsViewModelProvider, Provider<AddInstitutionFlowViewModel.Factory> addInstitutionFlowViewModelFactoryProvider) {
    this.module = module;
    this.addInstitutionSearchViewModelFactoryProvider = addInstitutionSearchViewModelFactoryProvider;
    this.addInstitutionCredentialsViewModelProvider = addInstitutionCredentialsViewModelProvider;
    this.addInstitutionFlowViewModelFactoryProvider = addInstitutionFlowViewModelFactoryProvider;
  }

  @Override
  public InstitutionFragmentFactory get() {
    // The providers are forwarded unresolved. Resolving them here would build all three view model
    // factories whenever the fragment factory is provided, instead of leaving that to the code
    // that holds the providers.
    return institutionFragmentFactory(module, addInstitutionSearchViewModelFactoryProvider, addInstitutionCredentialsViewModelProvider, addInstitutionFlowViewModelFactoryProvider);
  }

  public static InstitutionDi_InstitutionFragmentFactoryFactory create(InstitutionDi module, Provider<AddInstitutionSearchViewModel.Factory> addInstitutionSearchViewModelFactoryProvider, Provider<AddInstitutionCredentialsViewModel.Factory> addInstitutionCredentialsViewModelProvider, Provider<AddInstitutionFlowViewModel.Factory> addInstitutionFlowViewModelFactoryProvider) {
    return new InstitutionDi_InstitutionFragmentFactoryFactory(module, addInstitutionSearchViewModelFactoryProvider, addInstitutionCredentialsViewModelProvider, addInstitutionFlowViewModelFactoryProvider);
  }

  public static InstitutionFragmentFactory institutionFragmentFactory(InstitutionDi instance, Provider<AddInstitutionSearchViewModel.Factory> addInstitutionSearchViewModelFactory, Provider<AddInstitutionCredentialsViewModel.Factory> addInstitutionCredentialsViewModel, Provider<AddInstitutionFlowViewModel.Factory> addInstitutionFlowViewModelFactory) {
    // checkNotNullFromProvides checks only the returned fragment factory, not the values the three
    // providers eventually yield, and throws NullPointerException if that factory is null.
    return Preconditions.checkNotNullFromProvides(instance.institutionFragmentFactory(addInstitutionSearchViewModelFactory, addInstitutionCredentialsViewModel, addInstitutionFlowViewModelFactory));
  }
}
