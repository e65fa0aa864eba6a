/*
 * Supplies an AchNetworkService built by AchDi.achNetworkService from a Ktor HttpClient and a
 * DefaultApiErrorHandler. The constructor keeps both providers, and get() resolves them, client
 * first. It passes them through the static method, which throws if the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.network.DefaultApiErrorHandler;
import io.ktor.client.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AchNetworkService from AchDi.
 */
public final class AchDi_AchNetworkServiceFactory implements Factory<AchNetworkService> {
  private final AchDi module;

  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * References are stored as given, and nothing is validated until get().
   */
  public AchDi_AchNetworkServiceFactory(AchDi module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public AchNetworkService get() {
    // Any sharing of the HttpClient comes from how its provider is bound; this factory asks the
    // provider anew on every call and keeps nothing.
    return achNetworkService(module, clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static AchDi_AchNetworkServiceFactory create(AchDi module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new AchDi_AchNetworkServiceFactory(module, clientProvider, defaultApiErrorHandlerProvider);
  }

  public static AchNetworkService achNetworkService(AchDi instance,
      HttpClient client,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.achNetworkService(client, defaultApiErrorHandler));
  }
}
