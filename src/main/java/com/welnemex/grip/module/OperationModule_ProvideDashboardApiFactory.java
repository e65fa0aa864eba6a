/*
 * Wires a DashboardApi from an OkHttpClient and a DispatcherProvider through
 * OperationModule.provideDashboardApi. The instance path, create and then get, and the static path
 * both end in the same module call. get just resolves the two providers first.
 */
package com.welnemex.grip.module;

import com.welnemex.android.dashboard.network.DashboardApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideDashboardApiFactory implements Factory<DashboardApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideDashboardApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public DashboardApi get() {
    // The client is fetched before the dispatcher provider because Java evaluates arguments left
    // to right; the order matters only if the providers have side effects.
    return provideDashboardApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideDashboardApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideDashboardApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  public static DashboardApi provideDashboardApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // Any null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardApi(okHttpClient, dispatcherProvider));
  }
}
