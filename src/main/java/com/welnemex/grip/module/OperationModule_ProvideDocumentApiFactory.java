/*
 * Creates a DocumentApi through OperationModule from an OkHttpClient and a DispatcherProvider. The
 * constructor and create only record the module and the two providers. get resolves the providers
 * and forwards to the static provideDocumentApi, whose null check is the only validation on the
 * path.
 */
package com.welnemex.grip.module;

import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Implements Dagger's Factory, which extends javax.inject Provider, so consumers see a Provider of
 * DocumentApi.
 */
public final class OperationModule_ProvideDocumentApiFactory implements Factory<DocumentApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideDocumentApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public DocumentApi get() {
    return provideDocumentApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideDocumentApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideDocumentApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  public static DocumentApi provideDocumentApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // A null return becomes a NullPointerException before anything is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentApi(okHttpClient, dispatcherProvider));
  }
}
