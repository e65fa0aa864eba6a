/*
 * Creates an AlertConfigApi from a single OkHttpClient via OperationModule. Unlike the API
 * factories here that take two inputs, no DispatcherProvider is passed, so the module method
 * receives only the HTTP client.
 */
package com.welnemex.grip.module;

import com.welnemex.android.alertconfig.api.AlertConfigApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideAlertConfigApiFactory implements Factory<AlertConfigApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public OperationModule_ProvideAlertConfigApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AlertConfigApi get() {
    // Resolves the client anew on every call and delegates to the static method.
    return provideAlertConfigApi(module, okHttpClientProvider.get());
  }

  public static OperationModule_ProvideAlertConfigApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new OperationModule_ProvideAlertConfigApiFactory(module, okHttpClientProvider);
  }

  public static AlertConfigApi provideAlertConfigApi(OperationModule instance, OkHttpClient okHttpClient) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAlertConfigApi(okHttpClient));
  }
}
