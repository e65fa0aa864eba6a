/*
 * Produces a VerifyPasscodeUseCase by asking AuthDi to combine the current-user use case, the user
 * auth repository and the dispatcher provider. The three dependencies stay behind providers until
 * get() runs, then go straight into the module method, whose result is checked for null and
 * returned without being stored.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase;
import com.welnemex.android.persistence.UserAuthRepository;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthDi_VerifyPasscodeUseCaseFactory implements Factory<VerifyPasscodeUseCase> {
  private final AuthDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public AuthDi_VerifyPasscodeUseCaseFactory(AuthDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<UserAuthRepository> userAuthRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public VerifyPasscodeUseCase get() {
    // Java evaluates these arguments left to right, so the current-user use case is resolved
    // first, then the repository, then the dispatchers; if an earlier provider throws, the later
    // ones are never asked.
    return verifyPasscodeUseCase(module, requireCurrentUserUseCaseProvider.get(), userAuthRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  public static AuthDi_VerifyPasscodeUseCaseFactory create(AuthDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<UserAuthRepository> userAuthRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new AuthDi_VerifyPasscodeUseCaseFactory(module, requireCurrentUserUseCaseProvider, userAuthRepositoryProvider, dispatcherProviderProvider);
  }

  public static VerifyPasscodeUseCase verifyPasscodeUseCase(AuthDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, UserAuthRepository userAuthRepository, DispatcherProvider dispatcherProvider) {
    // The argument order here has to track the parameter order of AuthDi.verifyPasscodeUseCase;
    // the three types differ, so a mismatch fails to compile rather than passing the wrong object.
    return Preconditions.checkNotNullFromProvides(instance.verifyPasscodeUseCase(requireCurrentUserUseCase, userAuthRepository, dispatcherProvider));
  }
}
