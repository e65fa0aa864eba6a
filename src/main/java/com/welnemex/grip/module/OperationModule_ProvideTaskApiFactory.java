/*
 * Supplies a TaskApi by resolving an OkHttpClient and a DispatcherProvider and passing them to
 * OperationModule.provideTaskApi. TaskApi is also an input of
 * OperationModule_TaskEventFlowFactoryFactory in this package. Each get() here resolves both
 * providers and calls the module again.
 */
package com.welnemex.grip.module;

import com.welnemex.android.task.network.TaskApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideTaskApiFactory implements Factory<TaskApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideTaskApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public TaskApi get() {
    // Arguments resolve left to right, client then dispatcher, and the result is returned without
    // being stored.
    return provideTaskApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideTaskApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideTaskApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  /**
   * Static entry for already resolved arguments. A null TaskApi from the module throws
   * NullPointerException.
   */
  public static TaskApi provideTaskApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTaskApi(okHttpClient, dispatcherProvider));
  }
}
