/*
 * Builds the account list screen's view model factory from a GetOrganizationUserAccountsUseCase
 * and a DispatcherProvider via OrganizationDi. Unlike the fragment factory's factory, it resolves
 * the use case eagerly on each get() and passes the instance. The use case is therefore created
 * whenever this view model factory is.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListViewModelFactory;
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OrganizationAccountListViewModelFactory from OrganizationDi.
 */
public final class OrganizationDi_OrganizationAccountListViewModelFactoryFactory implements Factory<OrganizationAccountListViewModelFactory> {
  private final OrganizationDi module;

  /**
   * Read inside get(), so each view model factory receives whatever use case this provider yields
   * at that moment.
   */
  private final Provider<GetOrganizationUserAccountsUseCase> getOrganizationUserAccountsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public OrganizationDi_OrganizationAccountListViewModelFactoryFactory(OrganizationDi module,
      Provider<GetOrganizationUserAccountsUseCase> getOrganizationUserAccountsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getOrganizationUserAccountsUseCaseProvider = getOrganizationUserAccountsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public OrganizationAccountListViewModelFactory get() {
    // The use case provider is read before the dispatcher provider, one read each per call.
    return organizationAccountListViewModelFactory(module, getOrganizationUserAccountsUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static OrganizationDi_OrganizationAccountListViewModelFactoryFactory create(OrganizationDi module,
      Provider<GetOrganizationUserAccountsUseCase> getOrganizationUserAccountsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new OrganizationDi_OrganizationAccountListViewModelFactoryFactory(module, getOrganizationUserAccountsUseCaseProvider, dispatchersProvider);
  }

  public static OrganizationAccountListViewModelFactory organizationAccountListViewModelFactory(OrganizationDi instance,
      GetOrganizationUserAccountsUseCase getOrganizationUserAccountsUseCase,
      DispatcherProvider dispatchers) {
    // Fails with NullPointerException if the module returns null, instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.organizationAccountListViewModelFactory(getOrganizationUserAccountsUseCase, dispatchers));
  }
}
