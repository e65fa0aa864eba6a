/*
 * Supplies a SignInUsernameManagementViewModelFactory on each get() by resolving three username
 * use cases and a DispatcherProvider, then passing them, with the held LoginModule, to the
 * module's signInUsernameManagementViewModelFactory method. The three use case types are the ones
 * the other LoginModule factories in this package build. When the graph wires those factories in,
 * each get() here can run them too. Nothing is cached, so each call yields a new view model
 * factory.
 */
package com.welnemex.grip.module;

import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInUseCase;
import com.welnemex.android.signin.usecase.GetUsernameRulesDuringSignInUseCase;
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.signin.username.SignInUsernameManagementViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModule_SignInUsernameManagementViewModelFactoryFactory implements Factory<SignInUsernameManagementViewModelFactory> {
  private final LoginModule module;

  /**
   * Yields the GetUsernameRulesDuringSignInUseCase, which is passed first to the module method.
   */
  private final Provider<GetUsernameRulesDuringSignInUseCase> usernameRulesDuringSignInUseCaseProvider;

  private final Provider<ValidateUsernameDuringSignInUseCase> validateUsernameDuringSignInUseCaseProvider;

  private final Provider<ChangeUsernameDuringSignInUseCase> changeUsernameDuringSignInUseCaseProvider;

  /**
   * A javax Provider whose values are themselves DispatcherProvider objects, which explains the
   * doubled name. It is resolved once per get().
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Keeps all four providers unresolved, so constructing this factory builds none of the use
   * cases.
   */
  public LoginModule_SignInUsernameManagementViewModelFactoryFactory(LoginModule module, Provider<GetUsernameRulesDuringSignInUseCase> usernameRulesDuringSignInUseCaseProvider, Provider<ValidateUsernameDuringSignInUseCase> validateUsernameDuringSignInUseCaseProvider, Provider<ChangeUsernameDuringSignInUseCase> changeUsernameDuringSignInUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.usernameRulesDuringSignInUseCaseProvider = usernameRulesDuringSignInUseCaseProvider;
    this.validateUsernameDuringSignInUseCaseProvider = validateUsernameDuringSignInUseCaseProvider;
    this.changeUsernameDuringSignInUseCaseProvider = changeUsernameDuringSignInUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public SignInUsernameManagementViewModelFactory get() {
    // Arguments are evaluated left to right, so the rules, validation, change and dispatcher
    // providers are resolved in that order before the module method is called.
    return signInUsernameManagementViewModelFactory(module, usernameRulesDuringSignInUseCaseProvider.get(), validateUsernameDuringSignInUseCaseProvider.get(), changeUsernameDuringSignInUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  public static LoginModule_SignInUsernameManagementViewModelFactoryFactory create(LoginModule module, Provider<GetUsernameRulesDuringSignInUseCase> usernameRulesDuringSignInUseCaseProvider, Provider<ValidateUsernameDuringSignInUseCase> validateUsernameDuringSignInUseCaseProvider, Provider<ChangeUsernameDuringSignInUseCase> changeUsernameDuringSignInUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new LoginModule_SignInUsernameManagementViewModelFactoryFactory(module, usernameRulesDuringSignInUseCaseProvider, validateUsernameDuringSignInUseCaseProvider, changeUsernameDuringSignInUseCaseProvider, dispatcherProviderProvider);
  }

  /**
   * Static path for callers holding resolved values. The result still passes through
   * checkNotNullFromProvides, which throws a NullPointerException on null.
   */
  public static SignInUsernameManagementViewModelFactory signInUsernameManagementViewModelFactory(LoginModule instance, GetUsernameRulesDuringSignInUseCase usernameRulesDuringSignInUseCase, ValidateUsernameDuringSignInUseCase validateUsernameDuringSignInUseCase, ChangeUsernameDuringSignInUseCase changeUsernameDuringSignInUseCase, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.signInUsernameManagementViewModelFactory(usernameRulesDuringSignInUseCase, validateUsernameDuringSignInUseCase, changeUsernameDuringSignInUseCase, dispatcherProvider));
  }
}
