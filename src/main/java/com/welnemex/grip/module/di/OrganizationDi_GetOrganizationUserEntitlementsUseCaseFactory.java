/*
 * Creates GetOrganizationUserEntitlementsUseCase for injection from two inputs, an
 * OrganizationNetworkService and a DispatcherProvider. Each is taken from a provider at request
 * time and forwarded to OrganizationDi. The module instance is held for this factory's lifetime
 * and reused on every request, while the providers are consulted afresh each time. The static
 * helper is the single place where the module is called and its result is null-checked.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.network.OrganizationNetworkService;
import com.welnemex.android.organization.usecase.GetOrganizationUserEntitlementsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GetOrganizationUserEntitlementsUseCase from OrganizationDi.
 */
public final class OrganizationDi_GetOrganizationUserEntitlementsUseCaseFactory implements Factory<GetOrganizationUserEntitlementsUseCase> {
  private final OrganizationDi module;

  private final Provider<OrganizationNetworkService> organizationNetworkServiceProvider;

  /**
   * Same DispatcherProvider type the other organization use case factories take; it is resolved
   * anew each time get() runs.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public OrganizationDi_GetOrganizationUserEntitlementsUseCaseFactory(OrganizationDi module,
      Provider<OrganizationNetworkService> organizationNetworkServiceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.organizationNetworkServiceProvider = organizationNetworkServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetOrganizationUserEntitlementsUseCase get() {
    return getOrganizationUserEntitlementsUseCase(module, organizationNetworkServiceProvider.get(), dispatchersProvider.get());
  }

  public static OrganizationDi_GetOrganizationUserEntitlementsUseCaseFactory create(OrganizationDi module,
      Provider<OrganizationNetworkService> organizationNetworkServiceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new OrganizationDi_GetOrganizationUserEntitlementsUseCaseFactory(module, organizationNetworkServiceProvider, dispatchersProvider);
  }

  public static GetOrganizationUserEntitlementsUseCase getOrganizationUserEntitlementsUseCase(OrganizationDi instance,
      OrganizationNetworkService organizationNetworkService,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so
    // injection fails at the point of creation.
    return Preconditions.checkNotNullFromProvides(instance.getOrganizationUserEntitlementsUseCase(organizationNetworkService, dispatchers));
  }
}
