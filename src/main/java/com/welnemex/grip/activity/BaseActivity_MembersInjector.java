/*
 * Sets a BaseActivity's injected fields from fifteen providers, one per field, all held since
 * construction. injectMembers takes each field's value in turn and passes it to a public static
 * inject method that writes the field directly. Subclass injectors call the same static methods
 * for the inherited fields before setting their own. Eleven fields get the provider's value at
 * once. Four get a Lazy, so their provider is first asked only when the activity calls get():
 * busProvider, syncUtilProvider, the fragment factory and currentUserProvider.
 */
package com.welnemex.grip.activity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.common.ui.welnemex.AnalyticsTracker;
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.institution.VerifyUsernamePasswordViewModel;
import com.welnemex.grip.password.SyncCredentialsViewModel;
import com.welnemex.grip.signout.SignOutViewModel;
import com.welnemex.grip.sync.AccountLockedViewModel;
import com.welnemex.grip.util.ContextUtil;
import com.welnemex.grip.util.permission.PermissionUtil;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Fills the injected fields of a BaseActivity that already exists.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ContextUtil> contextUtilProvider;

  /**
   * This provider is wrapped in injectMembers, not called: the activity's busProvider field holds
   * a Lazy over it, so the bus is looked up only on that field's first get().
   */
  private final Provider<GripBus> busProviderProvider;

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

  private final Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * This one is also wrapped as a Lazy. The first get() fixes the user entry for that activity,
   * and later calls return the same entry even if this provider would by then give another.
   */
  private final Provider<UserManager.UserEntry> currentUserProviderProvider;

  /**
   * Only stores the providers and calls none of them; no value is asked for until injectMembers
   * runs.
   */
  public BaseActivity_MembersInjector(Provider<ContextUtil> contextUtilProvider, Provider<GripBus> busProviderProvider, Provider<SyncUtil> syncUtilProviderProvider, Provider<AppUpdateManager> appUpdateManagerProvider, Provider<AppThemeManager> appThemeManagerProvider, Provider<SecurityPreferencesManager> securityPreferencesManagerProvider, Provider<SchedulerProvider> schedulersProvider, Provider<PermissionUtil> permissionUtilProvider, Provider<AccountLockedViewModel.Factory> accountLockedViewModelFactoryProvider, Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider, Provider<SyncCredentialsViewModel.Factory> syncCredentialsViewModelFactoryProvider, Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider, Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserManager.UserEntry> currentUserProviderProvider) {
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
  }

  /**
   * Takes the same arguments as the constructor, in the same order, which is also the field order
   * above. The result is typed as the MembersInjector interface.
   */
  public static MembersInjector<BaseActivity> create(Provider<ContextUtil> contextUtilProvider, Provider<GripBus> busProviderProvider, Provider<SyncUtil> syncUtilProviderProvider, Provider<AppUpdateManager> appUpdateManagerProvider, Provider<AppThemeManager> appThemeManagerProvider, Provider<SecurityPreferencesManager> securityPreferencesManagerProvider, Provider<SchedulerProvider> schedulersProvider, Provider<PermissionUtil> permissionUtilProvider, Provider<AccountLockedViewModel.Factory> accountLockedViewModelFactoryProvider, Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider, Provider<SyncCredentialsViewModel.Factory> syncCredentialsViewModelFactoryProvider, Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider, Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserManager.UserEntry> currentUserProviderProvider) {
    return new BaseActivity_MembersInjector(contextUtilProvider, busProviderProvider, syncUtilProviderProvider, appUpdateManagerProvider, appThemeManagerProvider, securityPreferencesManagerProvider, schedulersProvider, permissionUtilProvider, accountLockedViewModelFactoryProvider, signOutViewModelFactoryProvider, syncCredentialsViewModelFactoryProvider, verifyUserPasswordViewModelFactoryProvider, welnemexMobileFragmentFactoryProvider, analyticsTrackerProvider, currentUserProviderProvider);
  }

  /**
   * Each eager provider is asked at the moment its field is set, top to bottom. If a provider
   * throws, the fields above it are already set and those below stay unset. Calling this again on
   * the same activity replaces every value and gives the lazy fields new wrappers, dropping
   * whatever they had cached.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectContextUtil(instance, contextUtilProvider.get());
    // DoubleCheck.lazy wraps the provider so that the first get() calls it once under a lock, and
    // every later get() returns that same object.
    injectBusProvider(instance, DoubleCheck.lazy(busProviderProvider));
    injectSyncUtilProvider(instance, DoubleCheck.lazy(syncUtilProviderProvider));
    // The value comes from its provider here, but a subclass injector may write the same field
    // again afterwards, as the deposit camera's does.
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectAppThemeManager(instance, appThemeManagerProvider.get());
    injectSecurityPreferencesManager(instance, securityPreferencesManagerProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectPermissionUtil(instance, permissionUtilProvider.get());
    injectAccountLockedViewModelFactory(instance, accountLockedViewModelFactoryProvider.get());
    injectSignOutViewModelFactory(instance, signOutViewModelFactoryProvider.get());
    injectSyncCredentialsViewModelFactory(instance, syncCredentialsViewModelFactoryProvider.get());
    injectVerifyUserPasswordViewModelFactory(instance, verifyUserPasswordViewModelFactoryProvider.get());
    injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(welnemexMobileFragmentFactoryProvider));
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectCurrentUserProvider(instance, DoubleCheck.lazy(currentUserProviderProvider));
  }

  /**
   * Each static inject method is a plain field write with no null check. It reaches the field
   * directly, so the BaseActivity field must stay visible to this package; subclass injectors call
   * these methods for their inherited fields.
   */
  public static void injectContextUtil(BaseActivity instance, ContextUtil contextUtil) {
    instance.contextUtil = contextUtil;
  }

  /**
   * The field receives the Lazy itself, so reading the bus means calling get() on busProvider.
   */
  public static void injectBusProvider(BaseActivity instance, Lazy<GripBus> busProvider) {
    instance.busProvider = busProvider;
  }

  public static void injectSyncUtilProvider(BaseActivity instance, Lazy<SyncUtil> syncUtilProvider) {
    instance.syncUtilProvider = syncUtilProvider;
  }

  public static void injectAppUpdateManager(BaseActivity instance, AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  public static void injectAppThemeManager(BaseActivity instance, AppThemeManager appThemeManager) {
    instance.appThemeManager = appThemeManager;
  }

  public static void injectSecurityPreferencesManager(BaseActivity instance, SecurityPreferencesManager securityPreferencesManager) {
    instance.securityPreferencesManager = securityPreferencesManager;
  }

  public static void injectSchedulers(BaseActivity instance, SchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectPermissionUtil(BaseActivity instance, PermissionUtil permissionUtil) {
    instance.permissionUtil = permissionUtil;
  }

  public static void injectAccountLockedViewModelFactory(BaseActivity instance, AccountLockedViewModel.Factory accountLockedViewModelFactory) {
    instance.accountLockedViewModelFactory = accountLockedViewModelFactory;
  }

  public static void injectSignOutViewModelFactory(BaseActivity instance, SignOutViewModel.Factory signOutViewModelFactory) {
    instance.signOutViewModelFactory = signOutViewModelFactory;
  }

  public static void injectSyncCredentialsViewModelFactory(BaseActivity instance, SyncCredentialsViewModel.Factory syncCredentialsViewModelFactory) {
    instance.syncCredentialsViewModelFactory = syncCredentialsViewModelFactory;
  }

  public static void injectVerifyUserPasswordViewModelFactory(BaseActivity instance, VerifyUsernamePasswordViewModel.Factory verifyUserPasswordViewModelFactory) {
    instance.verifyUserPasswordViewModelFactory = verifyUserPasswordViewModelFactory;
  }

  /**
   * This also stores a Lazy, so the fragment factory's provider is not asked while the activity is
   * being injected.
   */
  public static void injectWelnemexMobileFragmentFactory(BaseActivity instance, Lazy<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactory) {
    instance.welnemexMobileFragmentFactory = welnemexMobileFragmentFactory;
  }

  public static void injectAnalyticsTracker(BaseActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectCurrentUserProvider(BaseActivity instance, Lazy<UserManager.UserEntry> currentUserProvider) {
    instance.currentUserProvider = currentUserProvider;
  }
}
