/*
 * Creates the two-factor network service from a Ktor HttpClient and a default API error handler.
 * Both are obtained from providers when get() runs and passed to the TwoFactorDi module, and the
 * static helper refuses a null service.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.network.DefaultApiErrorHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.ktor.client.HttpClient;
import javax.inject.Provider;

public final class TwoFactorDi_TwoFactorNetworkServiceFactory implements Factory<TwoFactorNetworkService> {
  private final TwoFactorDi module;

  /**
   * The HTTP client and error handler are fetched on every get(), so each new service receives
   * whatever instances these providers return at that moment.
   */
  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public TwoFactorDi_TwoFactorNetworkServiceFactory(TwoFactorDi module, Provider<HttpClient> clientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public TwoFactorNetworkService get() {
    return twoFactorNetworkService(module, clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static TwoFactorDi_TwoFactorNetworkServiceFactory create(TwoFactorDi module, Provider<HttpClient> clientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new TwoFactorDi_TwoFactorNetworkServiceFactory(module, clientProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Callable without a factory instance when the client and the error handler are already at hand;
   * a null result from the module throws NullPointerException.
   */
  public static TwoFactorNetworkService twoFactorNetworkService(TwoFactorDi instance, HttpClient client, DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.twoFactorNetworkService(client, defaultApiErrorHandler));
  }
}
