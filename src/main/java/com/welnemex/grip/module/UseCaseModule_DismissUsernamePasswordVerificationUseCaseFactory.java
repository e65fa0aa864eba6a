/*
 * Supplies a DismissUsernamePasswordVerificationUseCase by passing a VerificationApi, a
 * RequireCurrentUserUseCase and a DefaultApiErrorHandler to
 * UseCaseModule.dismissUsernamePasswordVerificationUseCase, with no dispatcher or executor among
 * its inputs. The three providers are resolved freshly on each get() call, and a null module
 * result is turned into an exception.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.verification.network.VerificationApi;
import com.welnemex.android.verification.usecase.DismissUsernamePasswordVerificationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_DismissUsernamePasswordVerificationUseCaseFactory implements Factory<DismissUsernamePasswordVerificationUseCase> {
  private final UseCaseModule module;

  private final Provider<VerificationApi> apiProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DefaultApiErrorHandler> handlerProvider;

  /**
   * Records the providers only; an unusable provider surfaces on the first get() call, not here.
   */
  public UseCaseModule_DismissUsernamePasswordVerificationUseCaseFactory(UseCaseModule module, Provider<VerificationApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> handlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Resolves the three providers in turn and delegates; an exception from any of them aborts
   * before the module is called.
   */
  @Override
  public DismissUsernamePasswordVerificationUseCase get() {
    return dismissUsernamePasswordVerificationUseCase(module, apiProvider.get(), requireCurrentUserUseCaseProvider.get(), handlerProvider.get());
  }

  public static UseCaseModule_DismissUsernamePasswordVerificationUseCaseFactory create(UseCaseModule module, Provider<VerificationApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> handlerProvider) {
    return new UseCaseModule_DismissUsernamePasswordVerificationUseCaseFactory(module, apiProvider, requireCurrentUserUseCaseProvider, handlerProvider);
  }

  /**
   * Takes ready dependencies; a null from the module throws NullPointerException here.
   */
  public static DismissUsernamePasswordVerificationUseCase dismissUsernamePasswordVerificationUseCase(UseCaseModule instance, VerificationApi api, RequireCurrentUserUseCase requireCurrentUserUseCase, DefaultApiErrorHandler handler) {
    return Preconditions.checkNotNullFromProvides(instance.dismissUsernamePasswordVerificationUseCase(api, requireCurrentUserUseCase, handler));
  }
}
