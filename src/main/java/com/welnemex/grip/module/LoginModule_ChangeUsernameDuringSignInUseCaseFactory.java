/*
 * Supplies a ChangeUsernameDuringSignInUseCase on each get() by resolving four dependency
 * providers and handing them, with the held LoginModule, to that module's
 * changeUsernameDuringSignInUseCase method. No instance is kept, so each call reaches the module
 * again and gets a new object. The static methods offer two more entry points: create wraps
 * providers, and changeUsernameDuringSignInUseCase takes values that are already resolved.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.signin.network.SignInApi;
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector;
import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInUseCase;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModule_ChangeUsernameDuringSignInUseCaseFactory implements Factory<ChangeUsernameDuringSignInUseCase> {
  /**
   * The module whose provider method is invoked; it is set once and never replaced.
   */
  private final LoginModule module;

  private final Provider<SignInApi> signInApiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<ExistingSignedInUserDetector> existingSignedInUserDetectorProvider;

  private final Provider<SignInSuccessProcessor> signInSuccessProcessorProvider;

  /**
   * Only stores the providers. None is resolved here, so building this factory builds none of the
   * dependencies.
   */
  public LoginModule_ChangeUsernameDuringSignInUseCaseFactory(LoginModule module, Provider<SignInApi> signInApiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<ExistingSignedInUserDetector> existingSignedInUserDetectorProvider, Provider<SignInSuccessProcessor> signInSuccessProcessorProvider) {
    this.module = module;
    this.signInApiProvider = signInApiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.existingSignedInUserDetectorProvider = existingSignedInUserDetectorProvider;
    this.signInSuccessProcessorProvider = signInSuccessProcessorProvider;
  }

  @Override
  public ChangeUsernameDuringSignInUseCase get() {
    // Java evaluates arguments left to right, so the API, error-handler, detector and processor
    // providers are resolved in that order on every call, before the module method runs.
    return changeUsernameDuringSignInUseCase(module, signInApiProvider.get(), defaultApiErrorHandlerProvider.get(), existingSignedInUserDetectorProvider.get(), signInSuccessProcessorProvider.get());
  }

  public static LoginModule_ChangeUsernameDuringSignInUseCaseFactory create(LoginModule module, Provider<SignInApi> signInApiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<ExistingSignedInUserDetector> existingSignedInUserDetectorProvider, Provider<SignInSuccessProcessor> signInSuccessProcessorProvider) {
    return new LoginModule_ChangeUsernameDuringSignInUseCaseFactory(module, signInApiProvider, defaultApiErrorHandlerProvider, existingSignedInUserDetectorProvider, signInSuccessProcessorProvider);
  }

  /**
   * A null returned by the module method becomes a NullPointerException here instead of reaching
   * the injection site.
   */
  public static ChangeUsernameDuringSignInUseCase changeUsernameDuringSignInUseCase(LoginModule instance, SignInApi signInApi, DefaultApiErrorHandler defaultApiErrorHandler, ExistingSignedInUserDetector existingSignedInUserDetector, SignInSuccessProcessor signInSuccessProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.changeUsernameDuringSignInUseCase(signInApi, defaultApiErrorHandler, existingSignedInUserDetector, signInSuccessProcessor));
  }
}
