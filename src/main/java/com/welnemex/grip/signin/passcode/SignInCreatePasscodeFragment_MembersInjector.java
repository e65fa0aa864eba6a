/*
 * Dagger's injector for the passcode-creation fragment. injectMembers fills four fields, taking a
 * value from each provider at the time of the call. The bus goes first, through the base
 * fragment's injector, then the sign-in view-model factory and the two biometric helpers. Each
 * static inject method writes one field and can be used without an injector instance.
 */
package com.welnemex.grip.signin.passcode;

import com.welnemex.android.common.ui.welnemex.BiometricUtil;
import com.welnemex.android.persistence.InAppBiometricAuthManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a SignInCreatePasscodeFragment that already exists.
 */
public final class SignInCreatePasscodeFragment_MembersInjector implements MembersInjector<SignInCreatePasscodeFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call gets whatever its provider
   * returns at that moment.
   */
  private final Provider<GripBus> mBusProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  private final Provider<BiometricUtil> biometricUtilProvider;

  private final Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider;

  public SignInCreatePasscodeFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider, Provider<BiometricUtil> biometricUtilProvider, Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.biometricUtilProvider = biometricUtilProvider;
    this.inAppBiometricAuthManagerProvider = inAppBiometricAuthManagerProvider;
  }

  public static MembersInjector<SignInCreatePasscodeFragment> create(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider, Provider<BiometricUtil> biometricUtilProvider, Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider) {
    return new SignInCreatePasscodeFragment_MembersInjector(mBusProvider, viewModelFactoryProvider, biometricUtilProvider, inAppBiometricAuthManagerProvider);
  }

  @Override
  public void injectMembers(SignInCreatePasscodeFragment instance) {
    // The bus field is declared on the base fragment, so the base injector's static method sets
    // it.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The fragment can use the biometric helpers only after injectMembers has returned.
    injectBiometricUtil(instance, biometricUtilProvider.get());
    injectInAppBiometricAuthManager(instance, inAppBiometricAuthManagerProvider.get());
  }

  public static void injectViewModelFactory(SignInCreatePasscodeFragment instance, SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBiometricUtil(SignInCreatePasscodeFragment instance, BiometricUtil biometricUtil) {
    instance.biometricUtil = biometricUtil;
  }

  /**
   * Writes the field directly from another class, so the field has to stay non-private.
   */
  public static void injectInAppBiometricAuthManager(SignInCreatePasscodeFragment instance, InAppBiometricAuthManager inAppBiometricAuthManager) {
    instance.inAppBiometricAuthManager = inAppBiometricAuthManager;
  }
}
