/*
 * Produces an AggTransferApi by passing an OkHttpClient and a DispatcherProvider to
 * OperationModule.provideAggTransferApi. The constructor only keeps references, and the providers
 * are not asked until get. Each get calls every provider once, in argument order, and returns
 * whatever the module builds.
 */
package com.welnemex.grip.module;

import com.welnemex.android.aggtransfer.network.AggTransferApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideAggTransferApiFactory implements Factory<AggTransferApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideAggTransferApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public AggTransferApi get() {
    // Nothing is memoized: two get calls ask the providers twice and the module twice, so sharing
    // one AggTransferApi depends on scoping outside this class.
    return provideAggTransferApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideAggTransferApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideAggTransferApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  public static AggTransferApi provideAggTransferApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // Being static, this can be called with arguments that are already resolved, without a
    // factory; a null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAggTransferApi(okHttpClient, dispatcherProvider));
  }
}
