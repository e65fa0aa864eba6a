/*
 * Supplies PostUserActivityUseCase to Dagger, built by UseCaseModule from a UserApi, a
 * DefaultApiErrorHandler and a DispatcherProvider. get() pulls each one from its provider and
 * passes them through the static builder, which wraps the module call in a non-null check.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.user.usecase.PostUserActivityUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_PostUserActivityUseCaseFactory implements Factory<PostUserActivityUseCase> {
  private final UseCaseModule module;

  private final Provider<UserApi> apiProvider;

  /**
   * Like the other providers, this one is consulted on every get(); the factory keeps nothing
   * between calls.
   */
  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UseCaseModule_PostUserActivityUseCaseFactory(UseCaseModule module, Provider<UserApi> apiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PostUserActivityUseCase get() {
    // Arguments are resolved left to right: the API, then the error handler, then the dispatchers,
    // all before the module method runs.
    return postUserActivityUseCase(module, apiProvider.get(), errorHandlerProvider.get(), dispatchersProvider.get());
  }

  public static UseCaseModule_PostUserActivityUseCaseFactory create(UseCaseModule module, Provider<UserApi> apiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new UseCaseModule_PostUserActivityUseCaseFactory(module, apiProvider, errorHandlerProvider, dispatchersProvider);
  }

  public static PostUserActivityUseCase postUserActivityUseCase(UseCaseModule instance, UserApi api, DefaultApiErrorHandler errorHandler, DispatcherProvider dispatchers) {
    // A null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.postUserActivityUseCase(api, errorHandler, dispatchers));
  }
}
