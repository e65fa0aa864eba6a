/*
 * Supplies a UserAgreementApi by resolving an OkHttpClient and a DispatcherProvider and passing
 * both to OperationModule.provideUserAgreementApi. Nothing is resolved while the factory is being
 * built. Each get() asks both providers once and calls the module, returning its value without
 * storing it.
 */
package com.welnemex.grip.module;

import com.welnemex.android.useragreement.network.UserAgreementApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideUserAgreementApiFactory implements Factory<UserAgreementApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideUserAgreementApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public UserAgreementApi get() {
    // The client provider is consulted before the dispatcher provider, so a failure building the
    // client prevents the dispatcher from being fetched at all.
    return provideUserAgreementApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideUserAgreementApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideUserAgreementApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  /**
   * Static entry for resolved arguments. The module may not return null, or NullPointerException
   * is thrown here.
   */
  public static UserAgreementApi provideUserAgreementApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgreementApi(okHttpClient, dispatcherProvider));
  }
}
