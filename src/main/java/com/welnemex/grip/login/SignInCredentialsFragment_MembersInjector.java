/*
 * Injects six dependencies into an existing SignInCredentialsFragment, pulling each from a Dagger
 * Provider stored at construction. The event bus is set through BaseFragment_MembersInjector's
 * static injectMBus. The other five go through this class's own static setters, each a single
 * field assignment. injectMembers must run before the fragment reads these fields, since nothing
 * here sets them any other way.
 */
package com.welnemex.grip.login;

import com.welnemex.android.auth.fraud.NuDetectManager;
import com.welnemex.android.common.ui.welnemex.SmartLockUtil;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.util.GooglePlayServicesUtil;
import com.welnemex.grip.util.WebsiteUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInCredentialsFragment_MembersInjector implements MembersInjector<SignInCredentialsFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider;

  private final Provider<WebsiteUtil> websiteUtilProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  private final Provider<SmartLockUtil> smartLockUtilProvider;

  private final Provider<NuDetectManager> nuDetectManagerProvider;

  /**
   * The six providers must be passed in this order, and create takes the same list. Both only
   * store the providers, so nothing is fetched yet. Swapping two providers of different types
   * fails to compile because their generic types differ.
   */
  public SignInCredentialsFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider,
      Provider<WebsiteUtil> websiteUtilProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider,
      Provider<SmartLockUtil> smartLockUtilProvider,
      Provider<NuDetectManager> nuDetectManagerProvider) {
    this.mBusProvider = mBusProvider;
    this.googlePlayServicesUtilProvider = googlePlayServicesUtilProvider;
    this.websiteUtilProvider = websiteUtilProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.smartLockUtilProvider = smartLockUtilProvider;
    this.nuDetectManagerProvider = nuDetectManagerProvider;
  }

  public static MembersInjector<SignInCredentialsFragment> create(Provider<GripBus> mBusProvider,
      Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider,
      Provider<WebsiteUtil> websiteUtilProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider,
      Provider<SmartLockUtil> smartLockUtilProvider,
      Provider<NuDetectManager> nuDetectManagerProvider) {
    return new SignInCredentialsFragment_MembersInjector(mBusProvider, googlePlayServicesUtilProvider, websiteUtilProvider, viewModelFactoryProvider, smartLockUtilProvider, nuDetectManagerProvider);
  }

  @Override
  public void injectMembers(SignInCredentialsFragment instance) {
    // The bus is assigned first, through the base injector. Its provider is the only one here with
    // no matching inject method in this class.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectGooglePlayServicesUtil(instance, googlePlayServicesUtilProvider.get());
    injectWebsiteUtil(instance, websiteUtilProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSmartLockUtil(instance, smartLockUtilProvider.get());
    injectNuDetectManager(instance, nuDetectManagerProvider.get());
  }

  public static void injectGooglePlayServicesUtil(SignInCredentialsFragment instance,
      GooglePlayServicesUtil googlePlayServicesUtil) {
    // Each static setter writes straight to the fragment field with no null check, so those fields
    // must be visible from this package.
    instance.googlePlayServicesUtil = googlePlayServicesUtil;
  }

  public static void injectWebsiteUtil(SignInCredentialsFragment instance,
      WebsiteUtil websiteUtil) {
    instance.websiteUtil = websiteUtil;
  }

  public static void injectViewModelFactory(SignInCredentialsFragment instance,
      SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSmartLockUtil(SignInCredentialsFragment instance,
      SmartLockUtil smartLockUtil) {
    instance.smartLockUtil = smartLockUtil;
  }

  public static void injectNuDetectManager(SignInCredentialsFragment instance,
      NuDetectManager nuDetectManager) {
    instance.nuDetectManager = nuDetectManager;
  }
}
