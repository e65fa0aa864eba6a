/*
 * Supplies a SyncApi by resolving an OkHttpClient and a DispatcherProvider and handing them to
 * OperationModule.provideSyncApi. Resolution is deferred to get(), and each call repeats it and
 * stores nothing.
 */
package com.welnemex.grip.module;

import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideSyncApiFactory implements Factory<SyncApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideSyncApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public SyncApi get() {
    // The client is obtained first, then the dispatcher. A failure from either provider means
    // provideSyncApi does not run.
    return provideSyncApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideSyncApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideSyncApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  /**
   * Bypasses the providers when both dependencies are already resolved. A null SyncApi from the
   * module throws NullPointerException.
   */
  public static SyncApi provideSyncApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncApi(okHttpClient, dispatcherProvider));
  }
}
