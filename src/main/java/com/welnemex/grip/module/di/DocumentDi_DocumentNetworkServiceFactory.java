/*
 * Supplies DocumentNetworkService by handing an HttpClient and a DefaultApiErrorHandler, both
 * taken from providers, to DocumentDi.documentNetworkService. Nothing is cached here: get()
 * resolves both providers and calls the module afresh each time, so any sharing of the client or
 * the service depends on how those providers and the module are bound.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.network.DocumentNetworkService;
import com.welnemex.android.network.DefaultApiErrorHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.ktor.client.HttpClient;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentDi_DocumentNetworkServiceFactory implements Factory<DocumentNetworkService> {
  private final DocumentDi module;

  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public DocumentDi_DocumentNetworkServiceFactory(DocumentDi module, Provider<HttpClient> clientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public DocumentNetworkService get() {
    // Providers are resolved in argument order, client first, on every call to get().
    return documentNetworkService(module, clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static DocumentDi_DocumentNetworkServiceFactory create(DocumentDi module, Provider<HttpClient> clientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new DocumentDi_DocumentNetworkServiceFactory(module, clientProvider, defaultApiErrorHandlerProvider);
  }

  public static DocumentNetworkService documentNetworkService(DocumentDi instance, HttpClient client, DefaultApiErrorHandler defaultApiErrorHandler) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.documentNetworkService(client, defaultApiErrorHandler));
  }
}
