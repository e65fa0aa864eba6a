/*
 * Creates TransactionNetworkService objects through the TransactionDi module from a Ktor
 * HttpClient and a DefaultApiErrorHandler. get() fetches both from their providers and calls the
 * static transactionNetworkService, which invokes the module and checks for null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.transaction.network.TransactionNetworkService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.ktor.client.HttpClient;
import javax.inject.Provider;

public final class TransactionDi_TransactionNetworkServiceFactory implements Factory<TransactionNetworkService> {
  private final TransactionDi module;

  /**
   * The HttpClient is resolved again on each get(). This provider decides whether each service
   * gets its own client or a shared one.
   */
  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public TransactionDi_TransactionNetworkServiceFactory(TransactionDi module, Provider<HttpClient> clientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public TransactionNetworkService get() {
    return transactionNetworkService(module, clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static TransactionDi_TransactionNetworkServiceFactory create(TransactionDi module, Provider<HttpClient> clientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new TransactionDi_TransactionNetworkServiceFactory(module, clientProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * A null return from the module becomes a NullPointerException.
   */
  public static TransactionNetworkService transactionNetworkService(TransactionDi instance, HttpClient client, DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.transactionNetworkService(client, defaultApiErrorHandler));
  }
}
