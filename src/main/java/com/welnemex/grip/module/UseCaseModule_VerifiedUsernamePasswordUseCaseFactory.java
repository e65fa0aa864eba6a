/*
 * Builds a VerifiedUsernamePasswordUseCase from four dependencies: VerificationApi,
 * RequireCurrentUserUseCase, DefaultApiErrorHandler and DispatcherProvider. Each one sits behind
 * its own Provider and is fetched only when get() runs. The values are then passed in that order
 * to UseCaseModule.verifiedUsernamePasswordUseCase. Both create and the public constructor only
 * store the module and the providers, so no dependency is resolved until get().
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.verification.network.VerificationApi;
import com.welnemex.android.verification.usecase.VerifiedUsernamePasswordUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_VerifiedUsernamePasswordUseCaseFactory implements Factory<VerifiedUsernamePasswordUseCase> {
  private final UseCaseModule module;

  /**
   * All four providers are held as they are given and are not called here, so building this
   * factory does not touch any dependency.
   */
  private final Provider<VerificationApi> apiProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DefaultApiErrorHandler> handlerProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public UseCaseModule_VerifiedUsernamePasswordUseCaseFactory(UseCaseModule module, Provider<VerificationApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> handlerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.handlerProvider = handlerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public VerifiedUsernamePasswordUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in the order api,
    // current-user use case, error handler, dispatcher. If one of them throws, the later ones are
    // not asked. Each call repeats the whole lookup.
    return verifiedUsernamePasswordUseCase(module, apiProvider.get(), requireCurrentUserUseCaseProvider.get(), handlerProvider.get(), dispatcherProviderProvider.get());
  }

  public static UseCaseModule_VerifiedUsernamePasswordUseCaseFactory create(UseCaseModule module, Provider<VerificationApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> handlerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new UseCaseModule_VerifiedUsernamePasswordUseCaseFactory(module, apiProvider, requireCurrentUserUseCaseProvider, handlerProvider, dispatcherProviderProvider);
  }

  public static VerifiedUsernamePasswordUseCase verifiedUsernamePasswordUseCase(UseCaseModule instance, VerificationApi api, RequireCurrentUserUseCase requireCurrentUserUseCase, DefaultApiErrorHandler handler, DispatcherProvider dispatcherProvider) {
    // This static form lets a caller that already holds the four instances build the use case
    // without any providers. A null from the module still ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.verifiedUsernamePasswordUseCase(api, requireCurrentUserUseCase, handler, dispatcherProvider));
  }
}
