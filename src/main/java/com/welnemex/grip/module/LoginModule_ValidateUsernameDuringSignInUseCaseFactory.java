/*
 * Supplies a ValidateUsernameDuringSignInUseCase on each get() by resolving the sign-in API and
 * error-handler providers and forwarding them, with the held LoginModule, to the module's
 * validateUsernameDuringSignInUseCase method. Its inputs are the same pair the username-rules
 * factory uses; only the module method differs. Nothing is cached between calls.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.signin.network.SignInApi;
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModule_ValidateUsernameDuringSignInUseCaseFactory implements Factory<ValidateUsernameDuringSignInUseCase> {
  private final LoginModule module;

  private final Provider<SignInApi> signInApiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public LoginModule_ValidateUsernameDuringSignInUseCaseFactory(LoginModule module, Provider<SignInApi> signInApiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.signInApiProvider = signInApiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public ValidateUsernameDuringSignInUseCase get() {
    // Both providers are resolved again on every call, the API first and then the error handler.
    return validateUsernameDuringSignInUseCase(module, signInApiProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static LoginModule_ValidateUsernameDuringSignInUseCaseFactory create(LoginModule module, Provider<SignInApi> signInApiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new LoginModule_ValidateUsernameDuringSignInUseCaseFactory(module, signInApiProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Static path taking already-resolved values. A null from the module method becomes a
   * NullPointerException.
   */
  public static ValidateUsernameDuringSignInUseCase validateUsernameDuringSignInUseCase(LoginModule instance, SignInApi signInApi, DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.validateUsernameDuringSignInUseCase(signInApi, defaultApiErrorHandler));
  }
}
