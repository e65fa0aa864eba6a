/*
 * Builds OrganizationUsersViewModelFactory from a GetOrganizationUsersUseCase and a
 * DispatcherProvider through OrganizationDi. The helper calls the module by the name
 * organizationUserListViewModelFactory, so renaming that module method means updating this call as
 * well.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModelFactory;
import com.welnemex.android.organization.usecase.GetOrganizationUsersUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OrganizationUsersViewModelFactory from OrganizationDi.
 */
public final class OrganizationDi_OrganizationUserListViewModelFactoryFactory implements Factory<OrganizationUsersViewModelFactory> {
  private final OrganizationDi module;

  /**
   * The use case provider is read in get(), and its value is passed straight to the module.
   */
  private final Provider<GetOrganizationUsersUseCase> getOrganizationUsersUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public OrganizationDi_OrganizationUserListViewModelFactoryFactory(OrganizationDi module,
      Provider<GetOrganizationUsersUseCase> getOrganizationUsersUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getOrganizationUsersUseCaseProvider = getOrganizationUsersUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public OrganizationUsersViewModelFactory get() {
    // One read per provider per call, use case first; no instance is cached here.
    return organizationUserListViewModelFactory(module, getOrganizationUsersUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static OrganizationDi_OrganizationUserListViewModelFactoryFactory create(OrganizationDi module,
      Provider<GetOrganizationUsersUseCase> getOrganizationUsersUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new OrganizationDi_OrganizationUserListViewModelFactoryFactory(module, getOrganizationUsersUseCaseProvider, dispatchersProvider);
  }

  public static OrganizationUsersViewModelFactory organizationUserListViewModelFactory(OrganizationDi instance,
      GetOrganizationUsersUseCase getOrganizationUsersUseCase,
      DispatcherProvider dispatchers) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.organizationUserListViewModelFactory(getOrganizationUsersUseCase, dispatchers));
  }
}
