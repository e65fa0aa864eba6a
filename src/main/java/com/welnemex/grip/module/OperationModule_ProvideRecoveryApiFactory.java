/*
 * Supplies a UserRecoveryApi by resolving an OkHttpClient and a DispatcherProvider and handing
 * them to OperationModule.provideRecoveryApi. The method and factory names say RecoveryApi while
 * the type is UserRecoveryApi; it is the same value either way. Each get() resolves both providers
 * and calls the module anew.
 */
package com.welnemex.grip.module;

import com.welnemex.android.recovery.network.UserRecoveryApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideRecoveryApiFactory implements Factory<UserRecoveryApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideRecoveryApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public UserRecoveryApi get() {
    // The client provider runs before the dispatcher provider, and an exception in either stops
    // the call before the module is reached.
    return provideRecoveryApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideRecoveryApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideRecoveryApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  /**
   * Static form taking resolved dependencies. A null UserRecoveryApi from the module throws
   * NullPointerException.
   */
  public static UserRecoveryApi provideRecoveryApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecoveryApi(okHttpClient, dispatcherProvider));
  }
}
