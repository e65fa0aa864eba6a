/*
 * Supplies UserAgreementViewModel.Factory through SettingsDi from a single view-state use case.
 * get() resolves that use case and passes it, with the stored module, to the static helper, which
 * calls the module method and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.settings.presentation.UserAgreementViewModel;
import com.welnemex.android.settings.usecase.UserAgreementViewStateUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_UserAgreementViewModelFactoryFactory implements Factory<UserAgreementViewModel.Factory> {
  private final SettingsDi module;

  /**
   * The only dependency. It is not resolved until get() is called.
   */
  private final Provider<UserAgreementViewStateUseCase> userAgreementViewStateUseCaseProvider;

  public SettingsDi_UserAgreementViewModelFactoryFactory(SettingsDi module, Provider<UserAgreementViewStateUseCase> userAgreementViewStateUseCaseProvider) {
    this.module = module;
    this.userAgreementViewStateUseCaseProvider = userAgreementViewStateUseCaseProvider;
  }

  @Override
  public UserAgreementViewModel.Factory get() {
    // Asks the provider and calls the module method on every call, without caching.
    return userAgreementViewModelFactory(module, userAgreementViewStateUseCaseProvider.get());
  }

  /**
   * Matches the constructor and has no side effects on the provider.
   */
  public static SettingsDi_UserAgreementViewModelFactoryFactory create(SettingsDi module, Provider<UserAgreementViewStateUseCase> userAgreementViewStateUseCaseProvider) {
    return new SettingsDi_UserAgreementViewModelFactoryFactory(module, userAgreementViewStateUseCaseProvider);
  }

  public static UserAgreementViewModel.Factory userAgreementViewModelFactory(SettingsDi instance, UserAgreementViewStateUseCase userAgreementViewStateUseCase) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so this
    // binding never delivers null.
    return Preconditions.checkNotNullFromProvides(instance.userAgreementViewModelFactory(userAgreementViewStateUseCase));
  }
}
