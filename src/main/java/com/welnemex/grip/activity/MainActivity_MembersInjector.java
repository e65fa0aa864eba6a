/*
 * Sets every dependency field of a MainActivity instance from one of 24 javax.inject Provider
 * objects held in final fields. The static create method and the constructor only store the
 * providers, and nothing is fetched until injectMembers runs. injectMembers then fills fields in
 * three layers: BaseActivity_MembersInjector's static setters handle the 15 shared base fields,
 * NavigationDrawerActivity_MembersInjector handles the drawer factory, and this class's own static
 * setters handle the last 8. Four of the values are handed over as Dagger Lazy wrappers instead of
 * being fetched up front.
 */
package com.welnemex.grip.activity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.welnemex.android.auth.presentation.UserAuthViewModelFactory;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.common.ui.welnemex.AnalyticsTracker;
import com.welnemex.android.common.ui.welnemex.SmartLockUtil;
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.appreview.AppReviewViewModel;
import com.welnemex.grip.eula.EulaViewModel;
import com.welnemex.grip.institution.VerifyUsernamePasswordViewModel;
import com.welnemex.grip.manager.PasscodeManager;
import com.welnemex.grip.navigation.drawer.NavigationDrawerViewModel;
import com.welnemex.grip.password.SyncCredentialsViewModel;
import com.welnemex.grip.signout.SignOutViewModel;
import com.welnemex.grip.sync.AccountLockedViewModel;
import com.welnemex.grip.util.ContextUtil;
import com.welnemex.grip.util.GooglePlayServicesUtil;
import com.welnemex.grip.util.WebsiteUtil;
import com.welnemex.grip.util.permission.PermissionUtil;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Fills the injected fields of a MainActivity that already exists.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers for the 15 fields that injectMembers routes through BaseActivity_MembersInjector,
   * kept in the same order as the constructor parameters. Each is asked for a value, or wrapped as
   * a Lazy, once per injectMembers call, and this class never caches what it returns.
   */
  private final Provider<ContextUtil> contextUtilProvider;

  /**
   * Never called with get() here: injectMembers wraps it with DoubleCheck.lazy, so the GripBus is
   * fetched only when the activity first calls get() on the Lazy it was given.
   */
  private final Provider<GripBus> busProviderProvider;

  /**
   * Also handed over as a Lazy, so SyncUtil is resolved on first use rather than during injection.
   */
  private final Provider<SyncUtil> syncUtilProviderProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<AppThemeManager> appThemeManagerProvider;

  private final Provider<SecurityPreferencesManager> securityPreferencesManagerProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<PermissionUtil> permissionUtilProvider;

  private final Provider<AccountLockedViewModel.Factory> accountLockedViewModelFactoryProvider;

  private final Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider;

  private final Provider<SyncCredentialsViewModel.Factory> syncCredentialsViewModelFactoryProvider;

  private final Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider;

  /**
   * Wrapped with DoubleCheck.lazy like the bus provider, so injection itself never obtains a
   * fragment factory.
   */
  private final Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Supplies the current user entry through a Lazy, so the lookup happens when the activity first
   * reads it, not at injection time. After that first read, the same entry keeps coming back for
   * this activity's wrapper.
   */
  private final Provider<UserManager.UserEntry> currentUserProviderProvider;

  /**
   * Feeds the one field declared for NavigationDrawerActivity. injectMembers passes its value to
   * NavigationDrawerActivity_MembersInjector instead of setting it here.
   */
  private final Provider<NavigationDrawerViewModel.Factory> navigationDrawerViewModelFactoryProvider;

  /**
   * First of the 8 providers for fields that MainActivity itself declares; these go through the
   * static setters at the bottom of this class.
   */
  private final Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider;

  private final Provider<WebsiteUtil> websiteUtilProvider;

  private final Provider<SmartLockUtil> smartLockUtilProvider;

  private final Provider<PasscodeManager> passcodeManagerProvider;

  private final Provider<AppReviewViewModel.Factory> appReviewViewModelFactoryProvider;

  private final Provider<UserAuthViewModelFactory> userAuthViewModelFactoryProvider;

  private final Provider<EulaViewModel.Factory> eulaViewModelFactoryProvider;

  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  /**
   * Stores each provider without calling it, so constructing the injector triggers no lookups. All
   * 24 parameter types differ, so passing two in the wrong order fails to compile instead of
   * injecting the wrong object.
   */
  public MainActivity_MembersInjector(Provider<ContextUtil> contextUtilProvider, Provider<GripBus> busProviderProvider, Provider<SyncUtil> syncUtilProviderProvider, Provider<AppUpdateManager> appUpdateManagerProvider, Provider<AppThemeManager> appThemeManagerProvider, Provider<SecurityPreferencesManager> securityPreferencesManagerProvider, Provider<SchedulerProvider> schedulersProvider, Provider<PermissionUtil> permissionUtilProvider, Provider<AccountLockedViewModel.Factory> accountLockedViewModelFactoryProvider, Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider, Provider<SyncCredentialsViewModel.Factory> syncCredentialsViewModelFactoryProvider, Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider, Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserManager.UserEntry> currentUserProviderProvider, Provider<NavigationDrawerViewModel.Factory> navigationDrawerViewModelFactoryProvider, Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider, Provider<WebsiteUtil> websiteUtilProvider, Provider<SmartLockUtil> smartLockUtilProvider, Provider<PasscodeManager> passcodeManagerProvider, Provider<AppReviewViewModel.Factory> appReviewViewModelFactoryProvider, Provider<UserAuthViewModelFactory> userAuthViewModelFactoryProvider, Provider<EulaViewModel.Factory> eulaViewModelFactoryProvider, Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    this.contextUtilProvider = contextUtilProvider;
    this.busProviderProvider = busProviderProvider;
    this.syncUtilProviderProvider = syncUtilProviderProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.appThemeManagerProvider = appThemeManagerProvider;
    this.securityPreferencesManagerProvider = securityPreferencesManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.permissionUtilProvider = permissionUtilProvider;
    this.accountLockedViewModelFactoryProvider = accountLockedViewModelFactoryProvider;
    this.signOutViewModelFactoryProvider = signOutViewModelFactoryProvider;
    this.syncCredentialsViewModelFactoryProvider = syncCredentialsViewModelFactoryProvider;
    this.verifyUserPasswordViewModelFactoryProvider = verifyUserPasswordViewModelFactoryProvider;
    this.welnemexMobileFragmentFactoryProvider = welnemexMobileFragmentFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.currentUserProviderProvider = currentUserProviderProvider;
    this.navigationDrawerViewModelFactoryProvider = navigationDrawerViewModelFactoryProvider;
    this.googlePlayServicesUtilProvider = googlePlayServicesUtilProvider;
    this.websiteUtilProvider = websiteUtilProvider;
    this.smartLockUtilProvider = smartLockUtilProvider;
    this.passcodeManagerProvider = passcodeManagerProvider;
    this.appReviewViewModelFactoryProvider = appReviewViewModelFactoryProvider;
    this.userAuthViewModelFactoryProvider = userAuthViewModelFactoryProvider;
    this.eulaViewModelFactoryProvider = eulaViewModelFactoryProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
  }

  /**
   * Only forwards to the constructor, returning the result typed as MembersInjector<MainActivity>.
   */
  public static MembersInjector<MainActivity> create(Provider<ContextUtil> contextUtilProvider, Provider<GripBus> busProviderProvider, Provider<SyncUtil> syncUtilProviderProvider, Provider<AppUpdateManager> appUpdateManagerProvider, Provider<AppThemeManager> appThemeManagerProvider, Provider<SecurityPreferencesManager> securityPreferencesManagerProvider, Provider<SchedulerProvider> schedulersProvider, Provider<PermissionUtil> permissionUtilProvider, Provider<AccountLockedViewModel.Factory> accountLockedViewModelFactoryProvider, Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider, Provider<SyncCredentialsViewModel.Factory> syncCredentialsViewModelFactoryProvider, Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider, Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserManager.UserEntry> currentUserProviderProvider, Provider<NavigationDrawerViewModel.Factory> navigationDrawerViewModelFactoryProvider, Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider, Provider<WebsiteUtil> websiteUtilProvider, Provider<SmartLockUtil> smartLockUtilProvider, Provider<PasscodeManager> passcodeManagerProvider, Provider<AppReviewViewModel.Factory> appReviewViewModelFactoryProvider, Provider<UserAuthViewModelFactory> userAuthViewModelFactoryProvider, Provider<EulaViewModel.Factory> eulaViewModelFactoryProvider, Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    return new MainActivity_MembersInjector(contextUtilProvider, busProviderProvider, syncUtilProviderProvider, appUpdateManagerProvider, appThemeManagerProvider, securityPreferencesManagerProvider, schedulersProvider, permissionUtilProvider, accountLockedViewModelFactoryProvider, signOutViewModelFactoryProvider, syncCredentialsViewModelFactoryProvider, verifyUserPasswordViewModelFactoryProvider, welnemexMobileFragmentFactoryProvider, analyticsTrackerProvider, currentUserProviderProvider, navigationDrawerViewModelFactoryProvider, googlePlayServicesUtilProvider, websiteUtilProvider, smartLockUtilProvider, passcodeManagerProvider, appReviewViewModelFactoryProvider, userAuthViewModelFactoryProvider, eulaViewModelFactoryProvider, developerOptionsManagerProvider);
  }

  /**
   * Fills base-class fields first, then the drawer field, then MainActivity's own, with each
   * setter writing one field. Every call fetches a fresh value from each non-lazy provider.
   * Injecting twice therefore replaces those fields with whatever the providers return the second
   * time, and the four Lazy fields get new wrappers whose caches start empty.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectContextUtil(instance, contextUtilProvider.get());
    // DoubleCheck.lazy builds a new Lazy over the provider for this instance. Its first get()
    // calls the provider, and later get() calls return that same object.
    BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(busProviderProvider));
    BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(syncUtilProviderProvider));
    BaseActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    BaseActivity_MembersInjector.injectAppThemeManager(instance, appThemeManagerProvider.get());
    BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, securityPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseActivity_MembersInjector.injectPermissionUtil(instance, permissionUtilProvider.get());
    BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, accountLockedViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, signOutViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, syncCredentialsViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, verifyUserPasswordViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(welnemexMobileFragmentFactoryProvider));
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(currentUserProviderProvider));
    // MainActivity is passed where this static setter expects a NavigationDrawerActivity, which
    // compiles only because MainActivity is a subtype of it.
    NavigationDrawerActivity_MembersInjector.injectNavigationDrawerViewModelFactory(instance, navigationDrawerViewModelFactoryProvider.get());
    // From here on the values go to fields MainActivity declares, using the static setters below.
    // Each of these providers is fetched eagerly, unlike the four Lazy ones above.
    injectGooglePlayServicesUtil(instance, googlePlayServicesUtilProvider.get());
    injectWebsiteUtil(instance, websiteUtilProvider.get());
    injectSmartLockUtil(instance, smartLockUtilProvider.get());
    injectPasscodeManager(instance, passcodeManagerProvider.get());
    injectAppReviewViewModelFactory(instance, appReviewViewModelFactoryProvider.get());
    injectUserAuthViewModelFactory(instance, userAuthViewModelFactoryProvider.get());
    injectEulaViewModelFactory(instance, eulaViewModelFactoryProvider.get());
    injectDeveloperOptionsManager(instance, developerOptionsManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be reachable from this package. There is no null
   * check: a null argument leaves the field null, and a null instance throws NullPointerException.
   */
  public static void injectGooglePlayServicesUtil(MainActivity instance, GooglePlayServicesUtil googlePlayServicesUtil) {
    instance.googlePlayServicesUtil = googlePlayServicesUtil;
  }

  public static void injectWebsiteUtil(MainActivity instance, WebsiteUtil websiteUtil) {
    instance.websiteUtil = websiteUtil;
  }

  public static void injectSmartLockUtil(MainActivity instance, SmartLockUtil smartLockUtil) {
    instance.smartLockUtil = smartLockUtil;
  }

  public static void injectPasscodeManager(MainActivity instance, PasscodeManager passcodeManager) {
    instance.passcodeManager = passcodeManager;
  }

  public static void injectAppReviewViewModelFactory(MainActivity instance, AppReviewViewModel.Factory appReviewViewModelFactory) {
    instance.appReviewViewModelFactory = appReviewViewModelFactory;
  }

  public static void injectUserAuthViewModelFactory(MainActivity instance, UserAuthViewModelFactory userAuthViewModelFactory) {
    instance.userAuthViewModelFactory = userAuthViewModelFactory;
  }

  public static void injectEulaViewModelFactory(MainActivity instance, EulaViewModel.Factory eulaViewModelFactory) {
    instance.eulaViewModelFactory = eulaViewModelFactory;
  }

  /**
   * Public and static, so this single field can also be set on an existing activity without
   * running injectMembers. It overwrites any value already there.
   */
  public static void injectDeveloperOptionsManager(MainActivity instance, DeveloperOptionsManager developerOptionsManager) {
    instance.developerOptionsManager = developerOptionsManager;
  }
}
