/*
 * Copies each dependency from its Provider into the matching field of an existing
 * PasscodeActivity. The constructor and create only store the providers, so nothing is resolved
 * until injectMembers runs. injectMembers calls the static setter for each field in turn. Each
 * provider is asked once per injection, except the fragment factory, which is wrapped in
 * DoubleCheck.lazy: it is resolved on its first get() and then cached.
 */
package com.welnemex.grip.activity;

import com.welnemex.android.auth.presentation.PasscodeViewModelFactory;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.common.ui.welnemex.AnalyticsTracker;
import com.welnemex.android.common.ui.welnemex.BiometricUtil;
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager;
import com.welnemex.android.persistence.InAppBiometricAuthManager;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.grip.signout.SignOutViewModel;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Fills the injected fields of a PasscodeActivity that already exists.
 */
public final class PasscodeActivity_MembersInjector implements MembersInjector<PasscodeActivity> {
  /**
   * Unlike the providers below, this one is wrapped lazily at injection time.
   */
  private final Provider<WelnemexMobileFragmentFactory> fragmentFactoryProvider;

  private final Provider<AppThemeManager> appThemeManagerProvider;

  private final Provider<SecurityPreferencesManager> securityPreferencesManagerProvider;

  private final Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider;

  private final Provider<PasscodeViewModelFactory> factoryProvider;

  private final Provider<BiometricUtil> biometricUtilProvider;

  private final Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Only stores the eight providers, so building the injector resolves no dependency.
   */
  public PasscodeActivity_MembersInjector(Provider<WelnemexMobileFragmentFactory> fragmentFactoryProvider, Provider<AppThemeManager> appThemeManagerProvider, Provider<SecurityPreferencesManager> securityPreferencesManagerProvider, Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider, Provider<PasscodeViewModelFactory> factoryProvider, Provider<BiometricUtil> biometricUtilProvider, Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.appThemeManagerProvider = appThemeManagerProvider;
    this.securityPreferencesManagerProvider = securityPreferencesManagerProvider;
    this.signOutViewModelFactoryProvider = signOutViewModelFactoryProvider;
    this.factoryProvider = factoryProvider;
    this.biometricUtilProvider = biometricUtilProvider;
    this.inAppBiometricAuthManagerProvider = inAppBiometricAuthManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Takes the same eight providers in the same order as the constructor; one injector can fill any
   * number of activities.
   */
  public static MembersInjector<PasscodeActivity> create(Provider<WelnemexMobileFragmentFactory> fragmentFactoryProvider, Provider<AppThemeManager> appThemeManagerProvider, Provider<SecurityPreferencesManager> securityPreferencesManagerProvider, Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider, Provider<PasscodeViewModelFactory> factoryProvider, Provider<BiometricUtil> biometricUtilProvider, Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new PasscodeActivity_MembersInjector(fragmentFactoryProvider, appThemeManagerProvider, securityPreferencesManagerProvider, signOutViewModelFactoryProvider, factoryProvider, biometricUtilProvider, inAppBiometricAuthManagerProvider, analyticsTrackerProvider);
  }

  /**
   * PasscodeActivity reads these fields right after requesting injection at the start of onCreate,
   * so all of them must be set by the time this returns.
   */
  @Override
  public void injectMembers(PasscodeActivity instance) {
    // DoubleCheck.lazy defers the factory until its first get() and returns the same instance on
    // every later get(); the activity calls get() once to set the fragment manager's factory.
    injectFragmentFactory(instance, DoubleCheck.lazy(fragmentFactoryProvider));
    // Resolved now, so whether two activities share an instance depends on how each provider is
    // bound.
    injectAppThemeManager(instance, appThemeManagerProvider.get());
    injectSecurityPreferencesManager(instance, securityPreferencesManagerProvider.get());
    injectSignOutViewModelFactory(instance, signOutViewModelFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectBiometricUtil(instance, biometricUtilProvider.get());
    injectInAppBiometricAuthManager(instance, inAppBiometricAuthManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * Static, so a single field can be set without building the whole injector.
   */
  public static void injectFragmentFactory(PasscodeActivity instance, Lazy<WelnemexMobileFragmentFactory> fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  public static void injectAppThemeManager(PasscodeActivity instance, AppThemeManager appThemeManager) {
    instance.appThemeManager = appThemeManager;
  }

  public static void injectSecurityPreferencesManager(PasscodeActivity instance, SecurityPreferencesManager securityPreferencesManager) {
    instance.securityPreferencesManager = securityPreferencesManager;
  }

  public static void injectSignOutViewModelFactory(PasscodeActivity instance, SignOutViewModel.Factory signOutViewModelFactory) {
    instance.signOutViewModelFactory = signOutViewModelFactory;
  }

  /**
   * The activity's field is named factory; it builds the PasscodeViewModel.
   */
  public static void injectFactory(PasscodeActivity instance, PasscodeViewModelFactory factory) {
    instance.factory = factory;
  }

  /**
   * The activity uses this object both to create its BiometricPrompt and to start authentication.
   */
  public static void injectBiometricUtil(PasscodeActivity instance, BiometricUtil biometricUtil) {
    instance.biometricUtil = biometricUtil;
  }

  public static void injectInAppBiometricAuthManager(PasscodeActivity instance, InAppBiometricAuthManager inAppBiometricAuthManager) {
    instance.inAppBiometricAuthManager = inAppBiometricAuthManager;
  }

  public static void injectAnalyticsTracker(PasscodeActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
