/*
 * Supplies a GetUsernameRulesDuringSignInUseCase by resolving the sign-in API and error-handler
 * providers on each get() and forwarding both, with the held LoginModule, to the module's matching
 * method. No instance is kept, so every request goes back to the module.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.signin.network.SignInApi;
import com.welnemex.android.signin.usecase.GetUsernameRulesDuringSignInUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModule_GetUsernameRulesDuringSignInUseCaseFactory implements Factory<GetUsernameRulesDuringSignInUseCase> {
  private final LoginModule module;

  private final Provider<SignInApi> signInApiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Stores the two providers without resolving them; resolution waits for get().
   */
  public LoginModule_GetUsernameRulesDuringSignInUseCaseFactory(LoginModule module, Provider<SignInApi> signInApiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.signInApiProvider = signInApiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public GetUsernameRulesDuringSignInUseCase get() {
    // Both providers are resolved again on every call, the API first and then the error handler.
    return getUsernameRulesDuringSignInUseCase(module, signInApiProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static LoginModule_GetUsernameRulesDuringSignInUseCaseFactory create(LoginModule module, Provider<SignInApi> signInApiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new LoginModule_GetUsernameRulesDuringSignInUseCaseFactory(module, signInApiProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Static path for callers that already hold both values. It still goes through the module method
   * and throws a NullPointerException if that method returns null.
   */
  public static GetUsernameRulesDuringSignInUseCase getUsernameRulesDuringSignInUseCase(LoginModule instance, SignInApi signInApi, DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.getUsernameRulesDuringSignInUseCase(signInApi, defaultApiErrorHandler));
  }
}
