/*
 * Supplies a WireNetworkService from a Ktor HttpClient and a DefaultApiErrorHandler. It has the
 * same inputs as the ACH batch network service factory but calls a different LibraryModule method.
 * get() takes one value from each provider, passes them with the module to the static method, and
 * that method rejects a null result. Every get() repeats the provider lookups.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.wire.legacy.network.WireNetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class LibraryModule_ProvideWireNetworkServiceFactory implements Factory<WireNetworkService> {
  private final LibraryModule module;

  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public LibraryModule_ProvideWireNetworkServiceFactory(LibraryModule module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public WireNetworkService get() {
    // The HttpClient is resolved before the error handler. If the client provider throws, the
    // error handler is never requested.
    return provideWireNetworkService(module, clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static LibraryModule_ProvideWireNetworkServiceFactory create(LibraryModule module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new LibraryModule_ProvideWireNetworkServiceFactory(module, clientProvider, defaultApiErrorHandlerProvider);
  }

  public static WireNetworkService provideWireNetworkService(LibraryModule instance,
      HttpClient client, DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null from the module raises NullPointerException here instead of reaching the wire use
    // cases.
    return Preconditions.checkNotNullFromProvides(instance.provideWireNetworkService(client, defaultApiErrorHandler));
  }
}
