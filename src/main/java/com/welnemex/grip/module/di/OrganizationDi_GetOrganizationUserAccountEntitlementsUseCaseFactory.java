/*
 * Produces a GetOrganizationUserAccountEntitlementsUseCase for injection. It reads an
 * OrganizationNetworkService and a DispatcherProvider from their providers and passes them to the
 * OrganizationDi module method of the same name. The constructor and create() only store the
 * module and the providers. The work happens in get(), which goes through the static helper so the
 * module call and the null check live in one place.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.network.OrganizationNetworkService;
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountEntitlementsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GetOrganizationUserAccountEntitlementsUseCase from OrganizationDi.
 */
public final class OrganizationDi_GetOrganizationUserAccountEntitlementsUseCaseFactory implements Factory<GetOrganizationUserAccountEntitlementsUseCase> {
  private final OrganizationDi module;

  private final Provider<OrganizationNetworkService> organizationNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Nothing is resolved here; the providers are first read when get() runs.
   */
  public OrganizationDi_GetOrganizationUserAccountEntitlementsUseCaseFactory(OrganizationDi module,
      Provider<OrganizationNetworkService> organizationNetworkServiceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.organizationNetworkServiceProvider = organizationNetworkServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetOrganizationUserAccountEntitlementsUseCase get() {
    // Each call reads both providers again, network service first, so this factory caches nothing.
    return getOrganizationUserAccountEntitlementsUseCase(module, organizationNetworkServiceProvider.get(), dispatchersProvider.get());
  }

  public static OrganizationDi_GetOrganizationUserAccountEntitlementsUseCaseFactory create(OrganizationDi module,
      Provider<OrganizationNetworkService> organizationNetworkServiceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new OrganizationDi_GetOrganizationUserAccountEntitlementsUseCaseFactory(module, organizationNetworkServiceProvider, dispatchersProvider);
  }

  public static GetOrganizationUserAccountEntitlementsUseCase getOrganizationUserAccountEntitlementsUseCase(OrganizationDi instance,
      OrganizationNetworkService organizationNetworkService,
      DispatcherProvider dispatchers) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.getOrganizationUserAccountEntitlementsUseCase(organizationNetworkService, dispatchers));
  }
}
