/*
 * Builds an AccountNetworkService from a Ktor HttpClient and a DefaultApiErrorHandler. Both are
 * resolved at get() time and passed to AccountDi.accountNetworkService, and a null result is
 * refused.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.network.AccountNetworkService;
import com.welnemex.android.network.DefaultApiErrorHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.ktor.client.HttpClient;
import javax.inject.Provider;

public final class AccountDi_AccountNetworkServiceFactory implements Factory<AccountNetworkService> {
  private final AccountDi module;

  /**
   * This class only passes the Ktor HttpClient through to the module and never calls it itself.
   */
  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public AccountDi_AccountNetworkServiceFactory(AccountDi module, Provider<HttpClient> clientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public AccountNetworkService get() {
    // The client is fetched before the error handler, and both lookups are repeated each time
    // get() is called.
    return accountNetworkService(module, clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static AccountDi_AccountNetworkServiceFactory create(AccountDi module, Provider<HttpClient> clientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new AccountDi_AccountNetworkServiceFactory(module, clientProvider, defaultApiErrorHandlerProvider);
  }

  public static AccountNetworkService accountNetworkService(AccountDi instance, HttpClient client, DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null return from the module method raises a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.accountNetworkService(client, defaultApiErrorHandler));
  }
}
