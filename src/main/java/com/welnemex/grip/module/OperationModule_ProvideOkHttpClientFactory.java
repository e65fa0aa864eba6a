/*
 * Turns an OkHttpClient.Builder into an OkHttpClient by passing the builder from its provider to
 * OperationModule.provideOkHttpClient. OperationModule_ProvideOkHttpClientBuilderFactory in this
 * package produces that builder type.
 */
package com.welnemex.grip.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OperationModule module;

  private final Provider<OkHttpClient.Builder> clientBuilderProvider;

  public OperationModule_ProvideOkHttpClientFactory(OperationModule module, Provider<OkHttpClient.Builder> clientBuilderProvider) {
    this.module = module;
    this.clientBuilderProvider = clientBuilderProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder provider is asked again on every call. Unless that provider returns a reused
    // builder, each get() builds a new client from a new builder.
    return provideOkHttpClient(module, clientBuilderProvider.get());
  }

  public static OperationModule_ProvideOkHttpClientFactory create(OperationModule module, Provider<OkHttpClient.Builder> clientBuilderProvider) {
    return new OperationModule_ProvideOkHttpClientFactory(module, clientBuilderProvider);
  }

  /**
   * A null client from the module method throws NullPointerException here rather than reaching the
   * API factories.
   */
  public static OkHttpClient provideOkHttpClient(OperationModule instance, OkHttpClient.Builder clientBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(clientBuilder));
  }
}
