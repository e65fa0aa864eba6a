/*
 * Produces the TravelNoticeNetworkService by passing a Ktor HttpClient and a
 * DefaultApiErrorHandler to TravelNoticesModule.travelNoticeNetworkService. The constructor stores
 * the module and both providers, and get() resolves the client before the error handler, calls the
 * static method, and keeps no instance of its own.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.travelnotice.network.TravelNoticeNetworkService;
import io.ktor.client.HttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies TravelNoticeNetworkService from the module, given HttpClient, DefaultApiErrorHandler.
 */
public final class TravelNoticesModule_TravelNoticeNetworkServiceFactory implements Factory<TravelNoticeNetworkService> {
  private final TravelNoticesModule module;

  /**
   * Only read inside get(), so the client is never obtained just by building this object.
   */
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public TravelNoticesModule_TravelNoticeNetworkServiceFactory(TravelNoticesModule module, Provider<HttpClient> httpClientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public TravelNoticeNetworkService get() {
    // If the client provider throws, the error handler provider is never asked and the module
    // method never runs.
    return travelNoticeNetworkService(module, httpClientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static TravelNoticesModule_TravelNoticeNetworkServiceFactory create(TravelNoticesModule module, Provider<HttpClient> httpClientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new TravelNoticesModule_TravelNoticeNetworkServiceFactory(module, httpClientProvider, defaultApiErrorHandlerProvider);
  }

  public static TravelNoticeNetworkService travelNoticeNetworkService(TravelNoticesModule instance, HttpClient httpClient, DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null network service from the module becomes a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.travelNoticeNetworkService(httpClient, defaultApiErrorHandler));
  }
}
