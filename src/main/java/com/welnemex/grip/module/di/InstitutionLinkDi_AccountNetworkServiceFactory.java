/*
 * Produces InstitutionLinkNetworkService for injection by calling
 * InstitutionLinkDi.accountNetworkService with an HttpClient and a DefaultApiErrorHandler. get()
 * pulls both dependencies from their providers, the client first and then the error handler. It
 * passes them through the static method, which adds a null check on the module's result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institutionlink.network.InstitutionLinkNetworkService;
import com.welnemex.android.network.DefaultApiErrorHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.ktor.client.HttpClient;
import javax.inject.Provider;

public final class InstitutionLinkDi_AccountNetworkServiceFactory implements Factory<InstitutionLinkNetworkService> {
  private final InstitutionLinkDi module;

  /**
   * Held as a provider rather than a client, so resolution waits until get(); the factory can be
   * built before the HTTP client exists.
   */
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public InstitutionLinkDi_AccountNetworkServiceFactory(InstitutionLinkDi module, Provider<HttpClient> httpClientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public InstitutionLinkNetworkService get() {
    return accountNetworkService(module, httpClientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static InstitutionLinkDi_AccountNetworkServiceFactory create(InstitutionLinkDi module, Provider<HttpClient> httpClientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new InstitutionLinkDi_AccountNetworkServiceFactory(module, httpClientProvider, defaultApiErrorHandlerProvider);
  }

  public static InstitutionLinkNetworkService accountNetworkService(InstitutionLinkDi instance, HttpClient httpClient, DefaultApiErrorHandler defaultApiErrorHandler) {
    // The module constructs the service directly in Kotlin, so this check passes for the shown
    // module.
    return Preconditions.checkNotNullFromProvides(instance.accountNetworkService(httpClient, defaultApiErrorHandler));
  }
}
