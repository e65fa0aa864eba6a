/*
 * Fills a SignInActivity in two stages. First, fifteen fields that belong to BaseActivity are set
 * through BaseActivity_MembersInjector's static setters; then the three fields declared on
 * SignInActivity are set by this class's own setters. The constructor and create only store the
 * eighteen providers, so nothing is resolved until injectMembers runs. Four dependencies (the bus,
 * the sync utility, the fragment factory and the current user entry) are wrapped in
 * DoubleCheck.lazy, resolved on their first get() and then reused; the rest are fetched
 * immediately.
 */
package com.welnemex.grip.activity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.common.ui.welnemex.AnalyticsTracker;
import com.welnemex.android.common.ui.welnemex.SmartLockUtil;
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.institution.VerifyUsernamePasswordViewModel;
import com.welnemex.grip.login.SignInViewModelFactory;
import com.welnemex.grip.password.SyncCredentialsViewModel;
import com.welnemex.grip.signout.SignOutViewModel;
import com.welnemex.grip.sync.AccountLockedViewModel;
import com.welnemex.grip.util.ContextUtil;
import com.welnemex.grip.util.GooglePlayServicesUtil;
import com.welnemex.grip.util.permission.PermissionUtil;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Fills the injected fields of a SignInActivity that already exists.
 */
public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  /**
   * This and every provider down to currentUserProviderProvider feed BaseActivity's fields; only
   * the last three feed SignInActivity's own fields.
   */
  private final Provider<ContextUtil> contextUtilProvider;

  /**
   * Wrapped in DoubleCheck.lazy at injection, so the bus is obtained on the activity's first
   * get().
   */
  private final Provider<GripBus> busProviderProvider;

  /**
   * Also wrapped lazily at injection time.
   */
  private final Provider<SyncUtil> syncUtilProviderProvider;

  /**
   * Fetched at injection time, like every provider that is not wrapped in DoubleCheck.lazy.
   */
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<AppThemeManager> appThemeManagerProvider;

  private final Provider<SecurityPreferencesManager> securityPreferencesManagerProvider;

  /**
   * Yields a SchedulerProvider, which the base class stores in its schedulers field.
   */
  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<PermissionUtil> permissionUtilProvider;

  /**
   * Only the view model factories are injected, here and in the three fields below; no view model
   * is created by this class.
   */
  private final Provider<AccountLockedViewModel.Factory> accountLockedViewModelFactoryProvider;

  private final Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider;

  private final Provider<SyncCredentialsViewModel.Factory> syncCredentialsViewModelFactoryProvider;

  private final Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider;

  /**
   * Wrapped lazily, so the fragment factory is resolved only when the activity first calls get().
   */
  private final Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Supplies the current user's entry; it is wrapped lazily at injection time.
   */
  private final Provider<UserManager.UserEntry> currentUserProviderProvider;

  /**
   * This and the next two providers feed the fields declared on SignInActivity itself.
   */
  private final Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider;

  private final Provider<SmartLockUtil> smartLockUtilProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  /**
   * Only stores the eighteen providers, so creating the injector resolves no dependency.
   */
  public SignInActivity_MembersInjector(Provider<ContextUtil> contextUtilProvider, Provider<GripBus> busProviderProvider, Provider<SyncUtil> syncUtilProviderProvider, Provider<AppUpdateManager> appUpdateManagerProvider, Provider<AppThemeManager> appThemeManagerProvider, Provider<SecurityPreferencesManager> securityPreferencesManagerProvider, Provider<SchedulerProvider> schedulersProvider, Provider<PermissionUtil> permissionUtilProvider, Provider<AccountLockedViewModel.Factory> accountLockedViewModelFactoryProvider, Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider, Provider<SyncCredentialsViewModel.Factory> syncCredentialsViewModelFactoryProvider, Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider, Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserManager.UserEntry> currentUserProviderProvider, Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider, Provider<SmartLockUtil> smartLockUtilProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider) {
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
    this.googlePlayServicesUtilProvider = googlePlayServicesUtilProvider;
    this.smartLockUtilProvider = smartLockUtilProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Takes the same eighteen providers in the same order as the constructor.
   */
  public static MembersInjector<SignInActivity> create(Provider<ContextUtil> contextUtilProvider, Provider<GripBus> busProviderProvider, Provider<SyncUtil> syncUtilProviderProvider, Provider<AppUpdateManager> appUpdateManagerProvider, Provider<AppThemeManager> appThemeManagerProvider, Provider<SecurityPreferencesManager> securityPreferencesManagerProvider, Provider<SchedulerProvider> schedulersProvider, Provider<PermissionUtil> permissionUtilProvider, Provider<AccountLockedViewModel.Factory> accountLockedViewModelFactoryProvider, Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider, Provider<SyncCredentialsViewModel.Factory> syncCredentialsViewModelFactoryProvider, Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider, Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserManager.UserEntry> currentUserProviderProvider, Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider, Provider<SmartLockUtil> smartLockUtilProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new SignInActivity_MembersInjector(contextUtilProvider, busProviderProvider, syncUtilProviderProvider, appUpdateManagerProvider, appThemeManagerProvider, securityPreferencesManagerProvider, schedulersProvider, permissionUtilProvider, accountLockedViewModelFactoryProvider, signOutViewModelFactoryProvider, syncCredentialsViewModelFactoryProvider, verifyUserPasswordViewModelFactoryProvider, welnemexMobileFragmentFactoryProvider, analyticsTrackerProvider, currentUserProviderProvider, googlePlayServicesUtilProvider, smartLockUtilProvider, viewModelFactoryProvider);
  }

  /**
   * Sets the base-class fields first, then SignInActivity's own three; every provider not wrapped
   * in DoubleCheck.lazy is resolved during this call.
   */
  @Override
  public void injectMembers(SignInActivity instance) {
    BaseActivity_MembersInjector.injectContextUtil(instance, contextUtilProvider.get());
    // A new Lazy is created for each injection; it obtains the bus on its first get() and returns
    // that same bus afterwards for this activity.
    BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(busProviderProvider));
    BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(syncUtilProviderProvider));
    BaseActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    BaseActivity_MembersInjector.injectAppThemeManager(instance, appThemeManagerProvider.get());
    BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, securityPreferencesManagerProvider.get());
    // The schedulers field is filled from schedulersProvider.
    BaseActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseActivity_MembersInjector.injectPermissionUtil(instance, permissionUtilProvider.get());
    BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, accountLockedViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, signOutViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, syncCredentialsViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, verifyUserPasswordViewModelFactoryProvider.get());
    // Lazy, like the bus: the fragment factory is resolved on its first get() and then cached.
    BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(welnemexMobileFragmentFactoryProvider));
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    // Each injection gets a fresh Lazy, so a recreated activity looks up the current user entry
    // again instead of reusing the previous activity's entry.
    BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(currentUserProviderProvider));
    // From here on, the setters belong to this class and write fields declared on SignInActivity.
    injectGooglePlayServicesUtil(instance, googlePlayServicesUtilProvider.get());
    injectSmartLockUtil(instance, smartLockUtilProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a single field can be set without building the whole injector.
   */
  public static void injectGooglePlayServicesUtil(SignInActivity instance, GooglePlayServicesUtil googlePlayServicesUtil) {
    instance.googlePlayServicesUtil = googlePlayServicesUtil;
  }

  public static void injectSmartLockUtil(SignInActivity instance, SmartLockUtil smartLockUtil) {
    instance.smartLockUtil = smartLockUtil;
  }

  public static void injectViewModelFactory(SignInActivity instance, SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
