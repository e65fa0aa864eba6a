/*
 * Supplies a MemberTransferApi constructed by OperationModule.provideMemberTransferApi from an
 * OkHttpClient and a DispatcherProvider. The object holds only the module and two providers. Every
 * get resolves both providers and returns whatever the module produces, with a null check as the
 * last step.
 */
package com.welnemex.grip.module;

import com.welnemex.android.membertransfer.network.MemberTransferApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideMemberTransferApiFactory implements Factory<MemberTransferApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideMemberTransferApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public MemberTransferApi get() {
    // A provider that throws makes get fail, while create and the constructor never touch the
    // providers.
    return provideMemberTransferApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideMemberTransferApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideMemberTransferApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  public static MemberTransferApi provideMemberTransferApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // This can also be called directly with resolved arguments; a null module result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMemberTransferApi(okHttpClient, dispatcherProvider));
  }
}
