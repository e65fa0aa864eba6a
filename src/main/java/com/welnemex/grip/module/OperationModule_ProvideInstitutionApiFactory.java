/*
 * Creates an InstitutionApi via OperationModule from an OkHttpClient and a DispatcherProvider,
 * both requested from their providers when get runs. Any exception thrown by a provider or by the
 * module propagates unchanged out of get.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.network.InstitutionApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Final, and stateless apart from its constructor arguments.
 */
public final class OperationModule_ProvideInstitutionApiFactory implements Factory<InstitutionApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideInstitutionApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public InstitutionApi get() {
    // Java evaluates the arguments left to right, so the client is requested before the dispatcher
    // provider.
    return provideInstitutionApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideInstitutionApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideInstitutionApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  public static InstitutionApi provideInstitutionApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // A null InstitutionApi is turned into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInstitutionApi(okHttpClient, dispatcherProvider));
  }
}
