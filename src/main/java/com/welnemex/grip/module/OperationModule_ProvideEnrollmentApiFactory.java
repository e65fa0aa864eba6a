/*
 * Produces a UserEnrollmentApi. The factory and its static method use the shorter enrollment name,
 * while the module method provideEnrollmentApi is what builds the API from an OkHttpClient and a
 * DispatcherProvider.
 */
package com.welnemex.grip.module;

import com.welnemex.android.enrollment.network.UserEnrollmentApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideEnrollmentApiFactory implements Factory<UserEnrollmentApi> {
  private final OperationModule module;

  /**
   * This provider is resolved on each get call and never at construction.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideEnrollmentApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public UserEnrollmentApi get() {
    // Each call resolves both providers and builds again, so the same object is not guaranteed
    // across calls.
    return provideEnrollmentApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideEnrollmentApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideEnrollmentApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  public static UserEnrollmentApi provideEnrollmentApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // A null from the module throws NullPointerException via checkNotNullFromProvides, so
    // consumers never see a null UserEnrollmentApi.
    return Preconditions.checkNotNullFromProvides(instance.provideEnrollmentApi(okHttpClient, dispatcherProvider));
  }
}
