/*
 * Supplies a VerificationApi by resolving an OkHttpClient and a DispatcherProvider and passing
 * them to OperationModule.provideVerificationApi. The constructor only stores the providers. Each
 * get() resolves them in turn and calls the module, keeping nothing for the next call.
 */
package com.welnemex.grip.module;

import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.verification.network.VerificationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideVerificationApiFactory implements Factory<VerificationApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideVerificationApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public VerificationApi get() {
    // Left-to-right evaluation fetches the client before the dispatcher. A throwing client
    // provider stops the call before the dispatcher or the module is reached.
    return provideVerificationApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideVerificationApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideVerificationApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  /**
   * Static form for callers that already resolved both arguments. A null VerificationApi throws
   * NullPointerException.
   */
  public static VerificationApi provideVerificationApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationApi(okHttpClient, dispatcherProvider));
  }
}
