/*
 * Hands out GetOrganizationUserAccountsUseCase instances by resolving the organization network
 * service and the dispatcher provider, then calling the matching OrganizationDi method with them.
 * get() is the injection path. The static method lets the same construction run when the
 * dependencies are already in hand, and both paths end in one null check. At construction time the
 * providers are only stored.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.network.OrganizationNetworkService;
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GetOrganizationUserAccountsUseCase from OrganizationDi.
 */
public final class OrganizationDi_GetOrganizationUserAccountsUseCaseFactory implements Factory<GetOrganizationUserAccountsUseCase> {
  private final OrganizationDi module;

  /**
   * Read on every get(), so whether the network service is reused depends on how this provider is
   * bound.
   */
  private final Provider<OrganizationNetworkService> organizationNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public OrganizationDi_GetOrganizationUserAccountsUseCaseFactory(OrganizationDi module,
      Provider<OrganizationNetworkService> organizationNetworkServiceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.organizationNetworkServiceProvider = organizationNetworkServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetOrganizationUserAccountsUseCase get() {
    // Arguments are evaluated left to right, so the service provider is read before the dispatcher
    // provider.
    return getOrganizationUserAccountsUseCase(module, organizationNetworkServiceProvider.get(), dispatchersProvider.get());
  }

  public static OrganizationDi_GetOrganizationUserAccountsUseCaseFactory create(OrganizationDi module,
      Provider<OrganizationNetworkService> organizationNetworkServiceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new OrganizationDi_GetOrganizationUserAccountsUseCaseFactory(module, organizationNetworkServiceProvider, dispatchersProvider);
  }

  public static GetOrganizationUserAccountsUseCase getOrganizationUserAccountsUseCase(OrganizationDi instance,
      OrganizationNetworkService organizationNetworkService,
      DispatcherProvider dispatchers) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.getOrganizationUserAccountsUseCase(organizationNetworkService, dispatchers));
  }
}
