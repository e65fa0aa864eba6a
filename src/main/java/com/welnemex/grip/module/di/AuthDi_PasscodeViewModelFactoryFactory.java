/*
 * Supplies a PasscodeViewModelFactory through AuthDi's passcodeViewModelFactory method. The method
 * receives seven dependencies: two biometric helpers, user and profile managers, and view-state,
 * verification and success use cases. The PasscodeSuccessUseCase comes from a provider. An
 * AuthDi_PasscodeSuccessUseCaseFactory qualifies as that provider because it is a Factory of that
 * type, which lets the two classes chain. get() resolves each provider per call, and the static
 * helper null-checks the module's result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.presentation.PasscodeViewModelFactory;
import com.welnemex.android.auth.usecase.ObservePasscodeViewStateUseCase;
import com.welnemex.android.auth.usecase.PasscodeSuccessUseCase;
import com.welnemex.android.common.ui.welnemex.BiometricUtil;
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase;
import com.welnemex.android.persistence.InAppBiometricAuthManager;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.persistence.UserProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthDi_PasscodeViewModelFactoryFactory implements Factory<PasscodeViewModelFactory> {
  private final AuthDi module;

  private final Provider<BiometricUtil> biometricUtilProvider;

  private final Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ObservePasscodeViewStateUseCase> observePasscodeViewStateUseCaseProvider;

  private final Provider<VerifyPasscodeUseCase> verifyPasscodeUseCaseProvider;

  /**
   * Resolved on every get(). If this provider builds a new PasscodeSuccessUseCase per call, each
   * view-model factory receives its own instance.
   */
  private final Provider<PasscodeSuccessUseCase> passcodeSuccessUseCaseProvider;

  /**
   * Keeps the providers without invoking them, so no dependency is constructed until get().
   */
  public AuthDi_PasscodeViewModelFactoryFactory(AuthDi module,
      Provider<BiometricUtil> biometricUtilProvider,
      Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ObservePasscodeViewStateUseCase> observePasscodeViewStateUseCaseProvider,
      Provider<VerifyPasscodeUseCase> verifyPasscodeUseCaseProvider,
      Provider<PasscodeSuccessUseCase> passcodeSuccessUseCaseProvider) {
    this.module = module;
    this.biometricUtilProvider = biometricUtilProvider;
    this.inAppBiometricAuthManagerProvider = inAppBiometricAuthManagerProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.observePasscodeViewStateUseCaseProvider = observePasscodeViewStateUseCaseProvider;
    this.verifyPasscodeUseCaseProvider = verifyPasscodeUseCaseProvider;
    this.passcodeSuccessUseCaseProvider = passcodeSuccessUseCaseProvider;
  }

  @Override
  public PasscodeViewModelFactory get() {
    // Providers are queried in field order, with biometricUtilProvider first and
    // passcodeSuccessUseCaseProvider last. As a result, a failure while building the success use
    // case surfaces only after the first six dependencies have already been obtained.
    return passcodeViewModelFactory(module, biometricUtilProvider.get(), inAppBiometricAuthManagerProvider.get(), userProfileManagerProvider.get(), userManagerProvider.get(), observePasscodeViewStateUseCaseProvider.get(), verifyPasscodeUseCaseProvider.get(), passcodeSuccessUseCaseProvider.get());
  }

  /**
   * Static form of the constructor, returning a new factory on each call.
   */
  public static AuthDi_PasscodeViewModelFactoryFactory create(AuthDi module,
      Provider<BiometricUtil> biometricUtilProvider,
      Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ObservePasscodeViewStateUseCase> observePasscodeViewStateUseCaseProvider,
      Provider<VerifyPasscodeUseCase> verifyPasscodeUseCaseProvider,
      Provider<PasscodeSuccessUseCase> passcodeSuccessUseCaseProvider) {
    return new AuthDi_PasscodeViewModelFactoryFactory(module, biometricUtilProvider, inAppBiometricAuthManagerProvider, userProfileManagerProvider, userManagerProvider, observePasscodeViewStateUseCaseProvider, verifyPasscodeUseCaseProvider, passcodeSuccessUseCaseProvider);
  }

  /**
   * Builds the view-model factory from ready dependencies without providers. Each argument goes to
   * the module in the same order it arrives.
   */
  public static PasscodeViewModelFactory passcodeViewModelFactory(AuthDi module,
      BiometricUtil biometricUtil, InAppBiometricAuthManager inAppBiometricAuthManager,
      UserProfileManager userProfileManager, UserManager userManager,
      ObservePasscodeViewStateUseCase observePasscodeViewStateUseCase,
      VerifyPasscodeUseCase verifyPasscodeUseCase,
      PasscodeSuccessUseCase passcodeSuccessUseCase) {
    // A null module result raises NullPointerException here, so get() either returns a non-null
    // factory or throws.
    return Preconditions.checkNotNullFromProvides(module.passcodeViewModelFactory(biometricUtil, inAppBiometricAuthManager, userProfileManager, userManager, observePasscodeViewStateUseCase, verifyPasscodeUseCase, passcodeSuccessUseCase));
  }
}
