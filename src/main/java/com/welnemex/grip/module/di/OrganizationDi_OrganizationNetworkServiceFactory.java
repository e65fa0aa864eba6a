/*
 * Creates the OrganizationNetworkService that the organization use case factories take as input.
 * It passes a Ktor HttpClient and a DefaultApiErrorHandler, supplied through providers, to
 * OrganizationDi. Both providers are read on each get(), client first, and the module is called
 * once per get().
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.organization.network.OrganizationNetworkService;
import io.ktor.client.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OrganizationNetworkService from OrganizationDi.
 */
public final class OrganizationDi_OrganizationNetworkServiceFactory implements Factory<OrganizationNetworkService> {
  private final OrganizationDi module;

  /**
   * Ktor HttpClient provider; whether each get() sees the same client depends on its binding, not
   * on this class.
   */
  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public OrganizationDi_OrganizationNetworkServiceFactory(OrganizationDi module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public OrganizationNetworkService get() {
    return organizationNetworkService(module, clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static OrganizationDi_OrganizationNetworkServiceFactory create(OrganizationDi module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new OrganizationDi_OrganizationNetworkServiceFactory(module, clientProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Static so the same construction can run with a client and a handler already in hand.
   */
  public static OrganizationNetworkService organizationNetworkService(OrganizationDi instance,
      HttpClient client,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // checkNotNullFromProvides rejects a null service with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.organizationNetworkService(client, defaultApiErrorHandler));
  }
}
