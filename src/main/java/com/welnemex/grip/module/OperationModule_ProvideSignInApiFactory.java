/*
 * Supplies a SignInApi by resolving an OkHttpClient and a DispatcherProvider and passing both to
 * OperationModule.provideSignInApi. Providers are stored at construction and called only in get(),
 * where each call resolves them again and returns a new module result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.signin.network.SignInApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideSignInApiFactory implements Factory<SignInApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideSignInApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public SignInApi get() {
    // Left-to-right evaluation resolves the client before the dispatcher. No SignInApi is kept, so
    // repeated get() calls each reach the module method.
    return provideSignInApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideSignInApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideSignInApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  /**
   * Callers holding both arguments can use this directly. A null from the module is turned into
   * NullPointerException.
   */
  public static SignInApi provideSignInApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSignInApi(okHttpClient, dispatcherProvider));
  }
}
