/*
 * Builds the ChangePasscodeViewModelFactory from four dependencies: a passcode-verification use
 * case, the user auth repository, a change-passcode use case and a DispatcherProvider. All four
 * arrive as providers and are resolved together in get(), in constructor order. They are then
 * forwarded positionally to SettingsDi.changePasscodeViewModelFactory. The static
 * changePasscodeViewModelFactory method serves callers that already hold the four objects and
 * applies the same null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase;
import com.welnemex.android.persistence.UserAuthRepository;
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModelFactory;
import com.welnemex.android.user.usecase.ChangePasscodeUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * No field is reassigned after construction, so one instance can serve repeated get() calls.
 */
public final class SettingsDi_ChangePasscodeViewModelFactoryFactory implements Factory<ChangePasscodeViewModelFactory> {
  private final SettingsDi module;

  private final Provider<VerifyPasscodeUseCase> verifyPasscodeUseCaseProvider;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  private final Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public SettingsDi_ChangePasscodeViewModelFactoryFactory(SettingsDi module, Provider<VerifyPasscodeUseCase> verifyPasscodeUseCaseProvider, Provider<UserAuthRepository> userAuthRepositoryProvider, Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.verifyPasscodeUseCaseProvider = verifyPasscodeUseCaseProvider;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
    this.changePasscodeUseCaseProvider = changePasscodeUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ChangePasscodeViewModelFactory get() {
    // Resolution order is verify use case, repository, change use case, dispatcher. An exception
    // from an earlier provider prevents the later ones from being asked.
    return changePasscodeViewModelFactory(module, verifyPasscodeUseCaseProvider.get(), userAuthRepositoryProvider.get(), changePasscodeUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  public static SettingsDi_ChangePasscodeViewModelFactoryFactory create(SettingsDi module, Provider<VerifyPasscodeUseCase> verifyPasscodeUseCaseProvider, Provider<UserAuthRepository> userAuthRepositoryProvider, Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new SettingsDi_ChangePasscodeViewModelFactoryFactory(module, verifyPasscodeUseCaseProvider, userAuthRepositoryProvider, changePasscodeUseCaseProvider, dispatcherProviderProvider);
  }

  public static ChangePasscodeViewModelFactory changePasscodeViewModelFactory(SettingsDi instance, VerifyPasscodeUseCase verifyPasscodeUseCase, UserAuthRepository userAuthRepository, ChangePasscodeUseCase changePasscodeUseCase, DispatcherProvider dispatcherProvider) {
    // The module method's parameter order must line up with these arguments. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.changePasscodeViewModelFactory(verifyPasscodeUseCase, userAuthRepository, changePasscodeUseCase, dispatcherProvider));
  }
}
