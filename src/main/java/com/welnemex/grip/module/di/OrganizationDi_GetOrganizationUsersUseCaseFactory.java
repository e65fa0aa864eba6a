/*
 * Yields GetOrganizationUsersUseCase by calling OrganizationDi.getOrganizationUsersUseCase with a
 * network service and dispatchers read from providers. Construction and create() are cheap and
 * resolve nothing; create() is a static path to the constructor. Each get() reads both providers
 * once and makes one module call.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.network.OrganizationNetworkService;
import com.welnemex.android.organization.usecase.GetOrganizationUsersUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GetOrganizationUsersUseCase from OrganizationDi.
 */
public final class OrganizationDi_GetOrganizationUsersUseCaseFactory implements Factory<GetOrganizationUsersUseCase> {
  private final OrganizationDi module;

  private final Provider<OrganizationNetworkService> organizationNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * All three arguments are stored as given and none is checked for null here, so a null provider
   * only fails when get() dereferences it.
   */
  public OrganizationDi_GetOrganizationUsersUseCaseFactory(OrganizationDi module,
      Provider<OrganizationNetworkService> organizationNetworkServiceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.organizationNetworkServiceProvider = organizationNetworkServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetOrganizationUsersUseCase get() {
    return getOrganizationUsersUseCase(module, organizationNetworkServiceProvider.get(), dispatchersProvider.get());
  }

  public static OrganizationDi_GetOrganizationUsersUseCaseFactory create(OrganizationDi module,
      Provider<OrganizationNetworkService> organizationNetworkServiceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new OrganizationDi_GetOrganizationUsersUseCaseFactory(module, organizationNetworkServiceProvider, dispatchersProvider);
  }

  public static GetOrganizationUsersUseCase getOrganizationUsersUseCase(OrganizationDi instance,
      OrganizationNetworkService organizationNetworkService,
      DispatcherProvider dispatchers) {
    // The module's return value is checked for null before it is handed back; a null throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getOrganizationUsersUseCase(organizationNetworkService, dispatchers));
  }
}
