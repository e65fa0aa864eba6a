/*
 * Fills the injected members of an existing StartupActivity from sixteen providers that are stored
 * when the injector is built. injectMembers first passes fifteen values to the static setters of
 * BaseActivity_MembersInjector, then sets the activity's own viewModelFactory, so the inherited
 * members are set before the subclass field. Most dependencies are resolved with Provider.get()
 * during injection. The bus, sync util, fragment factory and current user are instead wrapped by
 * DoubleCheck.lazy, so their providers are not called until the activity first reads them. The
 * injector holds only final provider references and keeps no other state between injections.
 */
package com.welnemex.grip.startup;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.common.ui.welnemex.AnalyticsTracker;
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.activity.BaseActivity_MembersInjector;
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
 * Fills the injected fields of a StartupActivity that already exists.
 */
public final class StartupActivity_MembersInjector implements MembersInjector<StartupActivity> {
  private final Provider<ContextUtil> contextUtilProvider;

  /**
   * Wrapped in a Lazy during injection rather than resolved, so no GripBus is requested from this
   * provider until the activity first reads it.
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
   * Supplies the UserManager.UserEntry through a Lazy, so the entry is fetched when the activity
   * first asks for it and is then cached by that Lazy.
   */
  private final Provider<UserManager.UserEntry> currentUserProviderProvider;

  /**
   * The only provider that feeds a field declared on StartupActivity itself; the other fifteen go
   * through the BaseActivity_MembersInjector setters.
   */
  private final Provider<StartupViewModel.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created when the
   * injector is built.
   */
  public StartupActivity_MembersInjector(Provider<ContextUtil> contextUtilProvider, Provider<GripBus> busProviderProvider, Provider<SyncUtil> syncUtilProviderProvider, Provider<AppUpdateManager> appUpdateManagerProvider, Provider<AppThemeManager> appThemeManagerProvider, Provider<SecurityPreferencesManager> securityPreferencesManagerProvider, Provider<SchedulerProvider> schedulersProvider, Provider<PermissionUtil> permissionUtilProvider, Provider<AccountLockedViewModel.Factory> accountLockedViewModelFactoryProvider, Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider, Provider<SyncCredentialsViewModel.Factory> syncCredentialsViewModelFactoryProvider, Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider, Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserManager.UserEntry> currentUserProviderProvider, Provider<StartupViewModel.Factory> viewModelFactoryProvider) {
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
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it returns the instance typed as
   * MembersInjector, so callers see only the interface.
   */
  public static MembersInjector<StartupActivity> create(Provider<ContextUtil> contextUtilProvider, Provider<GripBus> busProviderProvider, Provider<SyncUtil> syncUtilProviderProvider, Provider<AppUpdateManager> appUpdateManagerProvider, Provider<AppThemeManager> appThemeManagerProvider, Provider<SecurityPreferencesManager> securityPreferencesManagerProvider, Provider<SchedulerProvider> schedulersProvider, Provider<PermissionUtil> permissionUtilProvider, Provider<AccountLockedViewModel.Factory> accountLockedViewModelFactoryProvider, Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider, Provider<SyncCredentialsViewModel.Factory> syncCredentialsViewModelFactoryProvider, Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider, Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserManager.UserEntry> currentUserProviderProvider, Provider<StartupViewModel.Factory> viewModelFactoryProvider) {
    return new StartupActivity_MembersInjector(contextUtilProvider, busProviderProvider, syncUtilProviderProvider, appUpdateManagerProvider, appThemeManagerProvider, securityPreferencesManagerProvider, schedulersProvider, permissionUtilProvider, accountLockedViewModelFactoryProvider, signOutViewModelFactoryProvider, syncCredentialsViewModelFactoryProvider, verifyUserPasswordViewModelFactoryProvider, welnemexMobileFragmentFactoryProvider, analyticsTrackerProvider, currentUserProviderProvider, viewModelFactoryProvider);
  }

  /**
   * Eager entries call get() here, so a provider that throws aborts injection partway. For
   * example, if the AppThemeManager provider throws, contextUtil, the two Lazy wrappers and
   * appUpdateManager are already set, but viewModelFactory is not.
   */
  @Override
  public void injectMembers(StartupActivity instance) {
    BaseActivity_MembersInjector.injectContextUtil(instance, contextUtilProvider.get());
    // DoubleCheck.lazy returns a Lazy whose get() calls the provider at most once, thread-safely,
    // and returns the same GripBus after that, even when the provider itself is unscoped.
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
    // Also lazy, so the fragment factory is built on first use rather than while the activity is
    // being injected.
    BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(welnemexMobileFragmentFactoryProvider));
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    // Lazy as well, so the current user entry is looked up on first access after injection, and a
    // provider failure surfaces at that point rather than here.
    BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(currentUserProviderProvider));
    // Set last, after every base member, through the static setter below.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so StartupActivity.viewModelFactory must be visible within this
   * package. Because the method is public and static, it can set any factory instance, not only
   * one taken from a provider.
   */
  public static void injectViewModelFactory(StartupActivity instance, StartupViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
