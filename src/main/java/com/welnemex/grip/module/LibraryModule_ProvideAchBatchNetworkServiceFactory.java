/*
 * Supplies an AchBatchNetworkService built from a Ktor HttpClient and a DefaultApiErrorHandler.
 * get() takes one value from each provider and passes both, with the LibraryModule, to the static
 * method. That method calls the module and rejects a null result. Only the module and the
 * providers are stored, so every get() repeats the lookups.
 */
package com.welnemex.grip.module;

import com.welnemex.android.ach.legacy.network.AchBatchNetworkService;
import com.welnemex.android.network.DefaultApiErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class LibraryModule_ProvideAchBatchNetworkServiceFactory implements Factory<AchBatchNetworkService> {
  private final LibraryModule module;

  /**
   * The HttpClient this provider returns on a given call is the one handed to the module. This
   * class does not keep it after the call.
   */
  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public LibraryModule_ProvideAchBatchNetworkServiceFactory(LibraryModule module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public AchBatchNetworkService get() {
    return provideAchBatchNetworkService(module, clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static LibraryModule_ProvideAchBatchNetworkServiceFactory create(LibraryModule module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new LibraryModule_ProvideAchBatchNetworkServiceFactory(module, clientProvider, defaultApiErrorHandlerProvider);
  }

  public static AchBatchNetworkService provideAchBatchNetworkService(LibraryModule instance,
      HttpClient client, DefaultApiErrorHandler defaultApiErrorHandler) {
    // Throws NullPointerException when the module returns null, so a missing service fails at this
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAchBatchNetworkService(client, defaultApiErrorHandler));
  }
}
