/*
 * Supplies a MessageApi to Dagger by resolving an OkHttpClient and a DispatcherProvider from its
 * two providers and passing both to OperationModule.provideMessageApi. The constructor and create
 * only store the module and providers. Nothing is resolved until get() runs, and each get()
 * resolves both providers again without keeping the result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.message.network.MessageApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideMessageApiFactory implements Factory<MessageApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideMessageApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public MessageApi get() {
    // Java evaluates arguments left to right, so the client provider is asked before the
    // dispatcher provider, and a failure in either stops the call before the module method runs.
    return provideMessageApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideMessageApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideMessageApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  /**
   * Lets a caller that already holds both dependencies reach the module method directly. A null
   * from the module throws NullPointerException instead of being returned.
   */
  public static MessageApi provideMessageApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageApi(okHttpClient, dispatcherProvider));
  }
}
