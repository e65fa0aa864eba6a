/*
 * Sets a DepositCameraActivity's injected fields from twenty-two providers. The first fifteen feed
 * the fields it inherits from BaseActivity, and the last seven feed its own. injectMembers fills
 * the inherited fields through BaseActivity_MembersInjector's public static methods, in that
 * injector's order and with the same four Lazy wrappers. It then sets the activity's own fields
 * with values taken at once. appUpdateManager is written twice, first from
 * appUpdateManagerProvider and then from appUpdateManager2Provider, so the second provider's value
 * is the one the activity keeps.
 */
package com.welnemex.grip.activity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.welnemex.android.auth.presentation.UserAuthViewModelFactory;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.common.ui.welnemex.AnalyticsTracker;
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.institution.VerifyUsernamePasswordViewModel;
import com.welnemex.grip.manager.CameraManager;
import com.welnemex.grip.manager.DepositManager;
import com.welnemex.grip.manager.PasscodeManager;
import com.welnemex.grip.password.SyncCredentialsViewModel;
import com.welnemex.grip.signout.SignOutViewModel;
import com.welnemex.grip.sync.AccountLockedViewModel;
import com.welnemex.grip.util.ContextUtil;
import com.welnemex.grip.util.permission.PermissionUtil;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one injector can fill any number of these activities.
 * Each activity gets the values taken during its own injectMembers call.
 */
public final class DepositCameraActivity_MembersInjector implements MembersInjector<DepositCameraActivity> {
  private final Provider<ContextUtil> contextUtilProvider;

  /**
   * Two providers of GripBus are kept. This one reaches the inherited busProvider field as a Lazy,
   * while mBusProvider gives mBus its value at injection; whether both give the same bus is up to
   * the bindings.
   */
  private final Provider<GripBus> busProviderProvider;

  private final Provider<SyncUtil> syncUtilProviderProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<AppThemeManager> appThemeManagerProvider;

  private final Provider<SecurityPreferencesManager> securityPreferencesManagerProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * Likewise, the inherited permissionUtil and the activity's own mPermissionUtil each come from a
   * separate provider.
   */
  private final Provider<PermissionUtil> permissionUtilProvider;

  private final Provider<AccountLockedViewModel.Factory> accountLockedViewModelFactoryProvider;

  private final Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider;

  private final Provider<SyncCredentialsViewModel.Factory> syncCredentialsViewModelFactoryProvider;

  private final Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider;

  private final Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserManager.UserEntry> currentUserProviderProvider;

  /**
   * mPasscodeManager, mDepositManager and mCameraManager get their values at injection, not
   * lazily, so their providers run while the activity is being injected.
   */
  private final Provider<PasscodeManager> mPasscodeManagerProvider;

  private final Provider<DepositManager> mDepositManagerProvider;

  private final Provider<GripBus> mBusProvider;

  private final Provider<PermissionUtil> mPermissionUtilProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  /**
   * Feeds the inherited appUpdateManager field a second time, after the base step, so it decides
   * that field's final value.
   */
  private final Provider<AppUpdateManager> appUpdateManager2Provider;

  private final Provider<UserAuthViewModelFactory> mUserAuthViewModelFactoryProvider;

  /**
   * The parameters are positional, and several share a type: two GripBus, two PermissionUtil and
   * two AppUpdateManager providers. Swapping such a pair would compile and quietly cross the
   * fields, so this order must match create and the field list.
   */
  public DepositCameraActivity_MembersInjector(Provider<ContextUtil> contextUtilProvider, Provider<GripBus> busProviderProvider, Provider<SyncUtil> syncUtilProviderProvider, Provider<AppUpdateManager> appUpdateManagerProvider, Provider<AppThemeManager> appThemeManagerProvider, Provider<SecurityPreferencesManager> securityPreferencesManagerProvider, Provider<SchedulerProvider> schedulersProvider, Provider<PermissionUtil> permissionUtilProvider, Provider<AccountLockedViewModel.Factory> accountLockedViewModelFactoryProvider, Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider, Provider<SyncCredentialsViewModel.Factory> syncCredentialsViewModelFactoryProvider, Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider, Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserManager.UserEntry> currentUserProviderProvider, Provider<PasscodeManager> mPasscodeManagerProvider, Provider<DepositManager> mDepositManagerProvider, Provider<GripBus> mBusProvider, Provider<PermissionUtil> mPermissionUtilProvider, Provider<CameraManager> mCameraManagerProvider, Provider<AppUpdateManager> appUpdateManager2Provider, Provider<UserAuthViewModelFactory> mUserAuthViewModelFactoryProvider) {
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
    this.mPasscodeManagerProvider = mPasscodeManagerProvider;
    this.mDepositManagerProvider = mDepositManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mPermissionUtilProvider = mPermissionUtilProvider;
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.appUpdateManager2Provider = appUpdateManager2Provider;
    this.mUserAuthViewModelFactoryProvider = mUserAuthViewModelFactoryProvider;
  }

  /**
   * Builds the injector with the same arguments in the same order; nothing is asked of the
   * providers yet.
   */
  public static MembersInjector<DepositCameraActivity> create(Provider<ContextUtil> contextUtilProvider, Provider<GripBus> busProviderProvider, Provider<SyncUtil> syncUtilProviderProvider, Provider<AppUpdateManager> appUpdateManagerProvider, Provider<AppThemeManager> appThemeManagerProvider, Provider<SecurityPreferencesManager> securityPreferencesManagerProvider, Provider<SchedulerProvider> schedulersProvider, Provider<PermissionUtil> permissionUtilProvider, Provider<AccountLockedViewModel.Factory> accountLockedViewModelFactoryProvider, Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider, Provider<SyncCredentialsViewModel.Factory> syncCredentialsViewModelFactoryProvider, Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider, Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserManager.UserEntry> currentUserProviderProvider, Provider<PasscodeManager> mPasscodeManagerProvider, Provider<DepositManager> mDepositManagerProvider, Provider<GripBus> mBusProvider, Provider<PermissionUtil> mPermissionUtilProvider, Provider<CameraManager> mCameraManagerProvider, Provider<AppUpdateManager> appUpdateManager2Provider, Provider<UserAuthViewModelFactory> mUserAuthViewModelFactoryProvider) {
    return new DepositCameraActivity_MembersInjector(contextUtilProvider, busProviderProvider, syncUtilProviderProvider, appUpdateManagerProvider, appThemeManagerProvider, securityPreferencesManagerProvider, schedulersProvider, permissionUtilProvider, accountLockedViewModelFactoryProvider, signOutViewModelFactoryProvider, syncCredentialsViewModelFactoryProvider, verifyUserPasswordViewModelFactoryProvider, welnemexMobileFragmentFactoryProvider, analyticsTrackerProvider, currentUserProviderProvider, mPasscodeManagerProvider, mDepositManagerProvider, mBusProvider, mPermissionUtilProvider, mCameraManagerProvider, appUpdateManager2Provider, mUserAuthViewModelFactoryProvider);
  }

  /**
   * Sets the inherited fields first, then the activity's own. A provider that throws leaves every
   * later field unset. Because the own fields are lateinit, reading one before injection completes
   * throws UninitializedPropertyAccessException.
   */
  @Override
  public void injectMembers(DepositCameraActivity instance) {
    // The base class's static methods take a BaseActivity, which the deposit camera is, so the
    // inherited fields are set exactly as for any BaseActivity.
    BaseActivity_MembersInjector.injectContextUtil(instance, contextUtilProvider.get());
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
    // Kotlin exposes each lateinit property's backing field with the property's visibility, which
    // is what lets these methods assign instance.mPasscodeManager directly.
    injectMPasscodeManager(instance, mPasscodeManagerProvider.get());
    injectMDepositManager(instance, mDepositManagerProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMPermissionUtil(instance, mPermissionUtilProvider.get());
    injectMCameraManager(instance, mCameraManagerProvider.get());
    // This resolves to this class's own injectAppUpdateManager below. It runs after the base step
    // wrote the same field, so this value replaces the one set there.
    injectAppUpdateManager(instance, appUpdateManager2Provider.get());
    injectMUserAuthViewModelFactory(instance, mUserAuthViewModelFactoryProvider.get());
  }

  /**
   * Each method is a plain field write, public and static like the base injector's, so a single
   * field can be set without an injector instance.
   */
  public static void injectMPasscodeManager(DepositCameraActivity instance, PasscodeManager mPasscodeManager) {
    instance.mPasscodeManager = mPasscodeManager;
  }

  public static void injectMDepositManager(DepositCameraActivity instance, DepositManager mDepositManager) {
    instance.mDepositManager = mDepositManager;
  }

  public static void injectMBus(DepositCameraActivity instance, GripBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMPermissionUtil(DepositCameraActivity instance, PermissionUtil mPermissionUtil) {
    instance.mPermissionUtil = mPermissionUtil;
  }

  public static void injectMCameraManager(DepositCameraActivity instance, CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  /**
   * Shares its name with BaseActivity_MembersInjector.injectAppUpdateManager but takes a
   * DepositCameraActivity; both write the inherited appUpdateManager field.
   */
  public static void injectAppUpdateManager(DepositCameraActivity instance, AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  public static void injectMUserAuthViewModelFactory(DepositCameraActivity instance, UserAuthViewModelFactory mUserAuthViewModelFactory) {
    instance.mUserAuthViewModelFactory = mUserAuthViewModelFactory;
  }
}
