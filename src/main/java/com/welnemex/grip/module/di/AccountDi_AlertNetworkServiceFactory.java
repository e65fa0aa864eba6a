/*
 * Supplies an AlertNetworkService built by the AccountDi module from a Ktor HttpClient and a
 * DefaultApiErrorHandler, both drawn from providers only when get() runs. The static helper is
 * shared by get() and direct callers, and it turns a null module result into a
 * NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.network.AlertNetworkService;
import com.welnemex.android.network.DefaultApiErrorHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.ktor.client.HttpClient;
import javax.inject.Provider;

public final class AccountDi_AlertNetworkServiceFactory implements Factory<AlertNetworkService> {
  private final AccountDi module;

  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public AccountDi_AlertNetworkServiceFactory(AccountDi module, Provider<HttpClient> clientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public AlertNetworkService get() {
    // Nothing is cached here; whether two calls share one service depends only on the module and
    // the two providers.
    return alertNetworkService(module, clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static AccountDi_AlertNetworkServiceFactory create(AccountDi module, Provider<HttpClient> clientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new AccountDi_AlertNetworkServiceFactory(module, clientProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Takes already-resolved arguments, so it can build the service without creating a factory
   * instance.
   */
  public static AlertNetworkService alertNetworkService(AccountDi instance, HttpClient client, DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.alertNetworkService(client, defaultApiErrorHandler));
  }
}
