/*
 * Produces a SelectLoginOptionUseCase for Dagger from a SignInApi, the current-user use case, a
 * DefaultApiErrorHandler and a DispatcherProvider. get() resolves each provider and passes the
 * results to the static helper. The helper delegates to the module's selectLoginOptionUseCase and
 * refuses a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.signin.network.SignInApi;
import com.welnemex.android.signin.usecase.SelectLoginOptionUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_SelectLoginOptionUseCaseFactory implements Factory<SelectLoginOptionUseCase> {
  private final UseCaseModule module;

  /**
   * The sign-in API source. Like the other providers, it is only read inside get().
   */
  private final Provider<SignInApi> apiProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DefaultApiErrorHandler> handlerProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Keeps references only. Providers are not invoked here, so building the factory does not yet
   * build any dependency.
   */
  public UseCaseModule_SelectLoginOptionUseCaseFactory(UseCaseModule module, Provider<SignInApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> handlerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.handlerProvider = handlerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public SelectLoginOptionUseCase get() {
    // The dependencies are obtained fresh on every call, in the order the parameters are declared.
    // An exception from any provider ends the call before the module is reached.
    return selectLoginOptionUseCase(module, apiProvider.get(), requireCurrentUserUseCaseProvider.get(), handlerProvider.get(), dispatcherProviderProvider.get());
  }

  public static UseCaseModule_SelectLoginOptionUseCaseFactory create(UseCaseModule module, Provider<SignInApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> handlerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    // A static creation method with the same parameter list and order as the constructor.
    return new UseCaseModule_SelectLoginOptionUseCaseFactory(module, apiProvider, requireCurrentUserUseCaseProvider, handlerProvider, dispatcherProviderProvider);
  }

  public static SelectLoginOptionUseCase selectLoginOptionUseCase(UseCaseModule instance, SignInApi api, RequireCurrentUserUseCase requireCurrentUserUseCase, DefaultApiErrorHandler handler, DispatcherProvider dispatcherProvider) {
    // The parameters are forwarded unchanged to the module. A null return triggers a
    // NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.selectLoginOptionUseCase(api, requireCurrentUserUseCase, handler, dispatcherProvider));
  }
}
