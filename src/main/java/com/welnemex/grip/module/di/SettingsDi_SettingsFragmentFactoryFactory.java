/*
 * Builds a SettingsFragmentFactory for the Dagger graph by handing a SettingsDi module and a fixed
 * list of Provider objects, unopened, to the module's settingsFragmentFactory method. The
 * constructor and create store the module and providers in final fields, and get() passes those
 * fields to the static settingsFragmentFactory. That static method calls the module and rejects a
 * null result through Preconditions.checkNotNullFromProvides. The same argument order runs through
 * the constructor, create, get and both static calls, so a new dependency must go in at the same
 * position in all of them. Nothing here calls get() on any provider.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory;
import com.welnemex.android.common.ui.welnemex.BiometricUtil;
import com.welnemex.android.common.ui.welnemex.SmartLockUtil;
import com.welnemex.android.persistence.InAppBiometricAuthManager;
import com.welnemex.android.persistence.UserAuthRepository;
import com.welnemex.android.settings.persistence.PushNotificationManager;
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyDeliveryMethodsViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyEnrollmentViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecEnrollmentViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecVerificationViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorVerificationViewModel;
import com.welnemex.android.settings.presentation.UserAgreementViewModel;
import com.welnemex.android.settings.presentation.account.InstitutionSettingsViewModelFactory;
import com.welnemex.android.settings.presentation.address.EditAddressViewModelFactory;
import com.welnemex.android.settings.presentation.agguserprofile.SettingsAggregationUserProfileViewModelFactory;
import com.welnemex.android.settings.presentation.coreuserprofile.SettingsCoreUserProfileViewModelFactory;
import com.welnemex.android.settings.presentation.cropprofilephoto.CropUserProfilePhotoViewModelFactory;
import com.welnemex.android.settings.presentation.devices.DevicesViewModel;
import com.welnemex.android.settings.presentation.email.EditEmailViewModelFactory;
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModelFactory;
import com.welnemex.android.settings.presentation.password.SettingsChangePasswordViewModelFactory;
import com.welnemex.android.settings.presentation.phone.EditPhoneViewModelFactory;
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModelFactory;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorEmailEnrollmentViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorExternalAuthenticatorViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorFidoEnrollmentViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentDeliveryViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentViewModel;
import com.welnemex.android.settings.presentation.security.TwoFactorExternalAppNicknameViewModel;
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewModel;
import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewModel;
import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewModelFactory;
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel;
import com.welnemex.android.settings.view.SettingsDualPaneViewModelFactory;
import com.welnemex.android.settings.view.SettingsFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SettingsFragmentFactory by passing the module and 35 providers to
 * SettingsDi.settingsFragmentFactory. This class keeps no instance of its own, so every get() asks
 * the module again. Whether callers share one SettingsFragmentFactory depends only on the module
 * method and on whatever holds this factory.
 */
public final class SettingsDi_SettingsFragmentFactoryFactory implements Factory<SettingsFragmentFactory> {
  /**
   * Receiver of every module call made through this factory. It is not null-checked here, so a
   * null module is accepted at construction and only fails, with a NullPointerException, when
   * get() reaches the module call.
   */
  private final SettingsDi module;

  /**
   * First argument of the module call. Like every provider field below, it is kept as the Provider
   * itself and never resolved in this class, so no PushNotificationManager is created by this
   * factory directly.
   */
  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  /**
   * Second argument of the module call. Each provider field has a distinct type argument, so
   * swapping any two of them in a call here is a compile error rather than a silent mix-up.
   */
  private final Provider<SettingsListViewModel.Factory> settingsListViewModelFactoryProvider;

  /**
   * Third argument. Its type argument is the nested Factory type of UserAgreementListViewModel,
   * not a top-level factory class, which the import list reflects.
   */
  private final Provider<UserAgreementListViewModel.Factory> userAgreementListViewModelFactoryProvider;

  /**
   * Fourth argument, again the nested Factory type, here of UserAgreementViewModel. It is distinct
   * from the list variant just above.
   */
  private final Provider<UserAgreementViewModel.Factory> userAgreementViewModelFactoryProvider;

  /**
   * Fifth argument, passed through untouched in get() and in the static method.
   */
  private final Provider<DevicesViewModel.Factory> devicesViewModelFactoryProvider;

  /**
   * Sixth argument. It is the last of the six nested-Factory providers that open the list before
   * the top-level factory classes begin.
   */
  private final Provider<VersionInfoViewModel.Factory> versionInfoViewModelFactoryProvider;

  /**
   * Seventh argument, typed with the top-level SettingsChangePasswordViewModelFactory class.
   */
  private final Provider<SettingsChangePasswordViewModelFactory> settingsChangePasswordViewModelFactoryProvider;

  /**
   * Eighth argument, carried through every call in the same slot.
   */
  private final Provider<SettingsChangeUsernameViewModelFactory> settingsChangeUsernameViewModelFactoryProvider;

  /**
   * Ninth argument, typed Provider<ChangePasscodeViewModelFactory>. Its position and type, not its
   * name, tie it to the matching module parameter, so edits should follow the type.
   */
  private final Provider<ChangePasscodeViewModelFactory> changePasswordViewModelFactoryProvider;

  /**
   * Tenth argument, passed on unchanged.
   */
  private final Provider<SettingsSecurityViewModelFactory> settingsSecurityViewModelFactoryProvider;

  /**
   * Eleventh argument and the last view-model factory before the four non-factory dependencies
   * that follow.
   */
  private final Provider<InstitutionSettingsViewModelFactory> institutionSettingsViewModelFactoryProvider;

  /**
   * Twelfth argument and the first of four providers, at positions 12 to 15, whose types are
   * utilities or managers rather than view-model factories.
   */
  private final Provider<SmartLockUtil> smartLockUtilProvider;

  /**
   * Thirteenth argument. It is passed as a Provider, so when a BiometricUtil is created depends on
   * whatever calls get() on it outside this class.
   */
  private final Provider<BiometricUtil> biometricUtilProvider;

  /**
   * Fourteenth argument, forwarded as is.
   */
  private final Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider;

  /**
   * Fifteenth argument and the last of the non-factory group.
   */
  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  /**
   * Sixteenth argument. From here the list returns to view-model factory providers.
   */
  private final Provider<SettingsAggregationUserProfileViewModelFactory> settingsAggregationUserProfileViewModelFactoryProvider;

  /**
   * Seventeenth argument, forwarded as is.
   */
  private final Provider<CropUserProfilePhotoViewModelFactory> cropUserProfilePhotoViewModelFactoryProvider;

  /**
   * Eighteenth argument, forwarded as is.
   */
  private final Provider<EditEmailViewModelFactory> editEmailViewModelFactoryProvider;

  /**
   * Nineteenth argument. It is the nested Factory of SettingsTwoFactorMethodsViewModel, the first
   * of several two-factor providers spread through the rest of the list.
   */
  private final Provider<SettingsTwoFactorMethodsViewModel.Factory> settingsTwoFactorMethodsViewModelFactoryProvider;

  /**
   * Twentieth argument, forwarded as is.
   */
  private final Provider<EditAddressViewModelFactory> editAddressViewModelFactoryProvider;

  /**
   * Twenty-first argument, forwarded as is.
   */
  private final Provider<EditPhoneViewModelFactory> editPhoneViewModelFactoryProvider;

  /**
   * Twenty-second argument. Its name has no ViewModelFactory suffix, but its type is still the
   * nested Factory of SettingsTwoFactorAuthyEnrollmentViewModel.
   */
  private final Provider<SettingsTwoFactorAuthyEnrollmentViewModel.Factory> settingsTwoFactorAuthyEnrollmentProvider;

  /**
   * Twenty-third argument, also named without the ViewModelFactory suffix, holding the nested
   * Factory of SettingsTwoFactorAuthyDeliveryMethodsViewModel.
   */
  private final Provider<SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory> settingsTwoFactorAuthyDeliveryMethodsProvider;

  /**
   * Twenty-fourth argument, forwarded as is.
   */
  private final Provider<SettingsCoreUserProfileViewModelFactory> settingsCoreUserProfileViewModelFactoryProvider;

  /**
   * Twenty-fifth argument, forwarded as is.
   */
  private final Provider<SettingsTwoFactorEmailEnrollmentViewModel.Factory> settingsTwoFactorEmailEnrollmentViewModelFactoryProvider;

  /**
   * Twenty-sixth argument, typed with the top-level SettingsDualPaneViewModelFactory from the view
   * package rather than the presentation package.
   */
  private final Provider<SettingsDualPaneViewModelFactory> settingsDualPaneViewModelFactoryProvider;

  /**
   * Twenty-seventh argument, forwarded as is.
   */
  private final Provider<TwoFactorExternalAppNicknameViewModel.Factory> twoFactorExternalAppNicknameViewModelFactoryProvider;

  /**
   * Twenty-eighth argument. It is kept next to the delivery variant below, and both are separate
   * types, so the compiler keeps them apart.
   */
  private final Provider<SettingsTwoFactorPhoneEnrollmentViewModel.Factory> settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider;

  /**
   * Twenty-ninth argument, forwarded as is.
   */
  private final Provider<SettingsTwoFactorPhoneEnrollmentDeliveryViewModel.Factory> settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryProvider;

  /**
   * Thirtieth argument, forwarded as is.
   */
  private final Provider<SettingsTwoFactorExternalAuthenticatorViewModel.Factory> settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider;

  /**
   * Thirty-first argument, forwarded as is.
   */
  private final Provider<SettingsTwoFactorVerificationViewModel.Factory> settingsTwoFactorVerificationViewModelFactoryProvider;

  /**
   * Thirty-second argument. It pairs with the Symantec verification provider that follows, in the
   * same order in every call.
   */
  private final Provider<SettingsTwoFactorSymantecEnrollmentViewModel.Factory> settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider;

  /**
   * Thirty-third argument, forwarded as is.
   */
  private final Provider<SettingsTwoFactorSymantecVerificationViewModel.Factory> settingsTwoFactorSymantecVerificationViewModelFactoryProvider;

  /**
   * Thirty-fourth argument and the only top-level factory class among the last several providers.
   */
  private final Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

  /**
   * Thirty-fifth and last argument. Any new dependency appended after it must be added at the end
   * of every parameter list and call in this class.
   */
  private final Provider<SettingsTwoFactorFidoEnrollmentViewModel.Factory> settingsTwoFactorFidoEnrollmentViewModelFactoryProvider;

  /**
   * Only stores its arguments. It does no null checks and calls no provider, so building the
   * factory does no work, and any null argument is carried along until get() passes it to the
   * module.
   */
  public SettingsDi_SettingsFragmentFactoryFactory(SettingsDi module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<SettingsListViewModel.Factory> settingsListViewModelFactoryProvider,
      Provider<UserAgreementListViewModel.Factory> userAgreementListViewModelFactoryProvider,
      Provider<UserAgreementViewModel.Factory> userAgreementViewModelFactoryProvider,
      Provider<DevicesViewModel.Factory> devicesViewModelFactoryProvider,
      Provider<VersionInfoViewModel.Factory> versionInfoViewModelFactoryProvider,
      Provider<SettingsChangePasswordViewModelFactory> settingsChangePasswordViewModelFactoryProvider,
      Provider<SettingsChangeUsernameViewModelFactory> settingsChangeUsernameViewModelFactoryProvider,
      Provider<ChangePasscodeViewModelFactory> changePasswordViewModelFactoryProvider,
      Provider<SettingsSecurityViewModelFactory> settingsSecurityViewModelFactoryProvider,
      Provider<InstitutionSettingsViewModelFactory> institutionSettingsViewModelFactoryProvider,
      Provider<SmartLockUtil> smartLockUtilProvider, Provider<BiometricUtil> biometricUtilProvider,
      Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<SettingsAggregationUserProfileViewModelFactory> settingsAggregationUserProfileViewModelFactoryProvider,
      Provider<CropUserProfilePhotoViewModelFactory> cropUserProfilePhotoViewModelFactoryProvider,
      Provider<EditEmailViewModelFactory> editEmailViewModelFactoryProvider,
      Provider<SettingsTwoFactorMethodsViewModel.Factory> settingsTwoFactorMethodsViewModelFactoryProvider,
      Provider<EditAddressViewModelFactory> editAddressViewModelFactoryProvider,
      Provider<EditPhoneViewModelFactory> editPhoneViewModelFactoryProvider,
      Provider<SettingsTwoFactorAuthyEnrollmentViewModel.Factory> settingsTwoFactorAuthyEnrollmentProvider,
      Provider<SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory> settingsTwoFactorAuthyDeliveryMethodsProvider,
      Provider<SettingsCoreUserProfileViewModelFactory> settingsCoreUserProfileViewModelFactoryProvider,
      Provider<SettingsTwoFactorEmailEnrollmentViewModel.Factory> settingsTwoFactorEmailEnrollmentViewModelFactoryProvider,
      Provider<SettingsDualPaneViewModelFactory> settingsDualPaneViewModelFactoryProvider,
      Provider<TwoFactorExternalAppNicknameViewModel.Factory> twoFactorExternalAppNicknameViewModelFactoryProvider,
      Provider<SettingsTwoFactorPhoneEnrollmentViewModel.Factory> settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider,
      Provider<SettingsTwoFactorPhoneEnrollmentDeliveryViewModel.Factory> settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryProvider,
      Provider<SettingsTwoFactorExternalAuthenticatorViewModel.Factory> settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider,
      Provider<SettingsTwoFactorVerificationViewModel.Factory> settingsTwoFactorVerificationViewModelFactoryProvider,
      Provider<SettingsTwoFactorSymantecEnrollmentViewModel.Factory> settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider,
      Provider<SettingsTwoFactorSymantecVerificationViewModel.Factory> settingsTwoFactorSymantecVerificationViewModelFactoryProvider,
      Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider,
      Provider<SettingsTwoFactorFidoEnrollmentViewModel.Factory> settingsTwoFactorFidoEnrollmentViewModelFactoryProvider) {
    // Each parameter is copied into the field of the same name. The assignments follow the
    // declaration order, but since they are independent, their order has no effect.
    this.module = module;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.settingsListViewModelFactoryProvider = settingsListViewModelFactoryProvider;
    this.userAgreementListViewModelFactoryProvider = userAgreementListViewModelFactoryProvider;
    this.userAgreementViewModelFactoryProvider = userAgreementViewModelFactoryProvider;
    this.devicesViewModelFactoryProvider = devicesViewModelFactoryProvider;
    this.versionInfoViewModelFactoryProvider = versionInfoViewModelFactoryProvider;
    this.settingsChangePasswordViewModelFactoryProvider = settingsChangePasswordViewModelFactoryProvider;
    this.settingsChangeUsernameViewModelFactoryProvider = settingsChangeUsernameViewModelFactoryProvider;
    // The passcode-typed parameter goes into the field of the same name, so the type stays
    // consistent from constructor to module call.
    this.changePasswordViewModelFactoryProvider = changePasswordViewModelFactoryProvider;
    this.settingsSecurityViewModelFactoryProvider = settingsSecurityViewModelFactoryProvider;
    this.institutionSettingsViewModelFactoryProvider = institutionSettingsViewModelFactoryProvider;
    this.smartLockUtilProvider = smartLockUtilProvider;
    this.biometricUtilProvider = biometricUtilProvider;
    this.inAppBiometricAuthManagerProvider = inAppBiometricAuthManagerProvider;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
    this.settingsAggregationUserProfileViewModelFactoryProvider = settingsAggregationUserProfileViewModelFactoryProvider;
    this.cropUserProfilePhotoViewModelFactoryProvider = cropUserProfilePhotoViewModelFactoryProvider;
    this.editEmailViewModelFactoryProvider = editEmailViewModelFactoryProvider;
    this.settingsTwoFactorMethodsViewModelFactoryProvider = settingsTwoFactorMethodsViewModelFactoryProvider;
    this.editAddressViewModelFactoryProvider = editAddressViewModelFactoryProvider;
    this.editPhoneViewModelFactoryProvider = editPhoneViewModelFactoryProvider;
    this.settingsTwoFactorAuthyEnrollmentProvider = settingsTwoFactorAuthyEnrollmentProvider;
    this.settingsTwoFactorAuthyDeliveryMethodsProvider = settingsTwoFactorAuthyDeliveryMethodsProvider;
    this.settingsCoreUserProfileViewModelFactoryProvider = settingsCoreUserProfileViewModelFactoryProvider;
    this.settingsTwoFactorEmailEnrollmentViewModelFactoryProvider = settingsTwoFactorEmailEnrollmentViewModelFactoryProvider;
    this.settingsDualPaneViewModelFactoryProvider = settingsDualPaneViewModelFactoryProvider;
    this.twoFactorExternalAppNicknameViewModelFactoryProvider = twoFactorExternalAppNicknameViewModelFactoryProvider;
    this.settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider = settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider;
    this.settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryProvider = settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryProvider;
    this.settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider = settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider;
    this.settingsTwoFactorVerificationViewModelFactoryProvider = settingsTwoFactorVerificationViewModelFactoryProvider;
    this.settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider = settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider;
    this.settingsTwoFactorSymantecVerificationViewModelFactoryProvider = settingsTwoFactorSymantecVerificationViewModelFactoryProvider;
    this.accountSettingsViewModelFactoryProvider = accountSettingsViewModelFactoryProvider;
    // Last assignment. All 36 fields are final, so after construction every get() reads the same
    // module and the same Provider objects.
    this.settingsTwoFactorFidoEnrollmentViewModelFactoryProvider = settingsTwoFactorFidoEnrollmentViewModelFactoryProvider;
  }

  /**
   * Implements Factory.get by delegating, with the stored fields in declaration order, to the
   * static method below. The static form lets the same module call and null check be reached
   * without an instance of this class.
   */
  @Override
  public SettingsFragmentFactory get() {
    // Passes the Provider objects, not their values. Because no get() is called on any of them
    // here, none of the 35 dependencies is created by this call itself.
    return settingsFragmentFactory(module, pushNotificationManagerProvider, settingsListViewModelFactoryProvider, userAgreementListViewModelFactoryProvider, userAgreementViewModelFactoryProvider, devicesViewModelFactoryProvider, versionInfoViewModelFactoryProvider, settingsChangePasswordViewModelFactoryProvider, settingsChangeUsernameViewModelFactoryProvider, changePasswordViewModelFactoryProvider, settingsSecurityViewModelFactoryProvider, institutionSettingsViewModelFactoryProvider, smartLockUtilProvider, biometricUtilProvider, inAppBiometricAuthManagerProvider, userAuthRepositoryProvider, settingsAggregationUserProfileViewModelFactoryProvider, cropUserProfilePhotoViewModelFactoryProvider, editEmailViewModelFactoryProvider, settingsTwoFactorMethodsViewModelFactoryProvider, editAddressViewModelFactoryProvider, editPhoneViewModelFactoryProvider, settingsTwoFactorAuthyEnrollmentProvider, settingsTwoFactorAuthyDeliveryMethodsProvider, settingsCoreUserProfileViewModelFactoryProvider, settingsTwoFactorEmailEnrollmentViewModelFactoryProvider, settingsDualPaneViewModelFactoryProvider, twoFactorExternalAppNicknameViewModelFactoryProvider, settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider, settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryProvider, settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider, settingsTwoFactorVerificationViewModelFactoryProvider, settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider, settingsTwoFactorSymantecVerificationViewModelFactoryProvider, accountSettingsViewModelFactoryProvider, settingsTwoFactorFidoEnrollmentViewModelFactoryProvider);
  }

  /**
   * Static equivalent of the constructor, with identical parameters and order. It adds no checks
   * or caching, so two calls yield two independent factories that share only the module and
   * provider objects they were given.
   */
  public static SettingsDi_SettingsFragmentFactoryFactory create(SettingsDi module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<SettingsListViewModel.Factory> settingsListViewModelFactoryProvider,
      Provider<UserAgreementListViewModel.Factory> userAgreementListViewModelFactoryProvider,
      Provider<UserAgreementViewModel.Factory> userAgreementViewModelFactoryProvider,
      Provider<DevicesViewModel.Factory> devicesViewModelFactoryProvider,
      Provider<VersionInfoViewModel.Factory> versionInfoViewModelFactoryProvider,
      Provider<SettingsChangePasswordViewModelFactory> settingsChangePasswordViewModelFactoryProvider,
      Provider<SettingsChangeUsernameViewModelFactory> settingsChangeUsernameViewModelFactoryProvider,
      Provider<ChangePasscodeViewModelFactory> changePasswordViewModelFactoryProvider,
      Provider<SettingsSecurityViewModelFactory> settingsSecurityViewModelFactoryProvider,
      Provider<InstitutionSettingsViewModelFactory> institutionSettingsViewModelFactoryProvider,
      Provider<SmartLockUtil> smartLockUtilProvider, Provider<BiometricUtil> biometricUtilProvider,
      Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<SettingsAggregationUserProfileViewModelFactory> settingsAggregationUserProfileViewModelFactoryProvider,
      Provider<CropUserProfilePhotoViewModelFactory> cropUserProfilePhotoViewModelFactoryProvider,
      Provider<EditEmailViewModelFactory> editEmailViewModelFactoryProvider,
      Provider<SettingsTwoFactorMethodsViewModel.Factory> settingsTwoFactorMethodsViewModelFactoryProvider,
      Provider<EditAddressViewModelFactory> editAddressViewModelFactoryProvider,
      Provider<EditPhoneViewModelFactory> editPhoneViewModelFactoryProvider,
      Provider<SettingsTwoFactorAuthyEnrollmentViewModel.Factory> settingsTwoFactorAuthyEnrollmentProvider,
      Provider<SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory> settingsTwoFactorAuthyDeliveryMethodsProvider,
      Provider<SettingsCoreUserProfileViewModelFactory> settingsCoreUserProfileViewModelFactoryProvider,
      Provider<SettingsTwoFactorEmailEnrollmentViewModel.Factory> settingsTwoFactorEmailEnrollmentViewModelFactoryProvider,
      Provider<SettingsDualPaneViewModelFactory> settingsDualPaneViewModelFactoryProvider,
      Provider<TwoFactorExternalAppNicknameViewModel.Factory> twoFactorExternalAppNicknameViewModelFactoryProvider,
      Provider<SettingsTwoFactorPhoneEnrollmentViewModel.Factory> settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider,
      Provider<SettingsTwoFactorPhoneEnrollmentDeliveryViewModel.Factory> settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryProvider,
      Provider<SettingsTwoFactorExternalAuthenticatorViewModel.Factory> settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider,
      Provider<SettingsTwoFactorVerificationViewModel.Factory> settingsTwoFactorVerificationViewModelFactoryProvider,
      Provider<SettingsTwoFactorSymantecEnrollmentViewModel.Factory> settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider,
      Provider<SettingsTwoFactorSymantecVerificationViewModel.Factory> settingsTwoFactorSymantecVerificationViewModelFactoryProvider,
      Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider,
      Provider<SettingsTwoFactorFidoEnrollmentViewModel.Factory> settingsTwoFactorFidoEnrollmentViewModelFactoryProvider) {
    // The argument order must match the constructor's parameter list exactly. The distinct
    // Provider type arguments make the compiler reject any misplaced argument.
    return new SettingsDi_SettingsFragmentFactoryFactory(module, pushNotificationManagerProvider, settingsListViewModelFactoryProvider, userAgreementListViewModelFactoryProvider, userAgreementViewModelFactoryProvider, devicesViewModelFactoryProvider, versionInfoViewModelFactoryProvider, settingsChangePasswordViewModelFactoryProvider, settingsChangeUsernameViewModelFactoryProvider, changePasswordViewModelFactoryProvider, settingsSecurityViewModelFactoryProvider, institutionSettingsViewModelFactoryProvider, smartLockUtilProvider, biometricUtilProvider, inAppBiometricAuthManagerProvider, userAuthRepositoryProvider, settingsAggregationUserProfileViewModelFactoryProvider, cropUserProfilePhotoViewModelFactoryProvider, editEmailViewModelFactoryProvider, settingsTwoFactorMethodsViewModelFactoryProvider, editAddressViewModelFactoryProvider, editPhoneViewModelFactoryProvider, settingsTwoFactorAuthyEnrollmentProvider, settingsTwoFactorAuthyDeliveryMethodsProvider, settingsCoreUserProfileViewModelFactoryProvider, settingsTwoFactorEmailEnrollmentViewModelFactoryProvider, settingsDualPaneViewModelFactoryProvider, twoFactorExternalAppNicknameViewModelFactoryProvider, settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider, settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryProvider, settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider, settingsTwoFactorVerificationViewModelFactoryProvider, settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider, settingsTwoFactorSymantecVerificationViewModelFactoryProvider, accountSettingsViewModelFactoryProvider, settingsTwoFactorFidoEnrollmentViewModelFactoryProvider);
  }

  /**
   * Calls SettingsDi.settingsFragmentFactory on the given module and returns its result unchanged
   * when it is non-null. Preconditions.checkNotNullFromProvides throws a NullPointerException on a
   * null result, so callers never receive null from here. A null module throws before the module
   * method runs.
   */
  public static SettingsFragmentFactory settingsFragmentFactory(SettingsDi module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<SettingsListViewModel.Factory> settingsListViewModelFactoryProvider,
      Provider<UserAgreementListViewModel.Factory> userAgreementListViewModelFactoryProvider,
      Provider<UserAgreementViewModel.Factory> userAgreementViewModelFactoryProvider,
      Provider<DevicesViewModel.Factory> devicesViewModelFactoryProvider,
      Provider<VersionInfoViewModel.Factory> versionInfoViewModelFactoryProvider,
      Provider<SettingsChangePasswordViewModelFactory> settingsChangePasswordViewModelFactoryProvider,
      Provider<SettingsChangeUsernameViewModelFactory> settingsChangeUsernameViewModelFactoryProvider,
      Provider<ChangePasscodeViewModelFactory> changePasswordViewModelFactoryProvider,
      Provider<SettingsSecurityViewModelFactory> settingsSecurityViewModelFactoryProvider,
      Provider<InstitutionSettingsViewModelFactory> institutionSettingsViewModelFactoryProvider,
      Provider<SmartLockUtil> smartLockUtilProvider, Provider<BiometricUtil> biometricUtilProvider,
      Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<SettingsAggregationUserProfileViewModelFactory> settingsAggregationUserProfileViewModelFactoryProvider,
      Provider<CropUserProfilePhotoViewModelFactory> cropUserProfilePhotoViewModelFactoryProvider,
      Provider<EditEmailViewModelFactory> editEmailViewModelFactoryProvider,
      Provider<SettingsTwoFactorMethodsViewModel.Factory> settingsTwoFactorMethodsViewModelFactoryProvider,
      Provider<EditAddressViewModelFactory> editAddressViewModelFactoryProvider,
      Provider<EditPhoneViewModelFactory> editPhoneViewModelFactoryProvider,
      Provider<SettingsTwoFactorAuthyEnrollmentViewModel.Factory> settingsTwoFactorAuthyEnrollmentProvider,
      Provider<SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory> settingsTwoFactorAuthyDeliveryMethodsProvider,
      Provider<SettingsCoreUserProfileViewModelFactory> settingsCoreUserProfileViewModelFactoryProvider,
      Provider<SettingsTwoFactorEmailEnrollmentViewModel.Factory> settingsTwoFactorEmailEnrollmentViewModelFactoryProvider,
      Provider<SettingsDualPaneViewModelFactory> settingsDualPaneViewModelFactoryProvider,
      Provider<TwoFactorExternalAppNicknameViewModel.Factory> twoFactorExternalAppNicknameViewModelFactoryProvider,
      Provider<SettingsTwoFactorPhoneEnrollmentViewModel.Factory> settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider,
      Provider<SettingsTwoFactorPhoneEnrollmentDeliveryViewModel.Factory> settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryProvider,
      Provider<SettingsTwoFactorExternalAuthenticatorViewModel.Factory> settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider,
      Provider<SettingsTwoFactorVerificationViewModel.Factory> settingsTwoFactorVerificationViewModelFactoryProvider,
      Provider<SettingsTwoFactorSymantecEnrollmentViewModel.Factory> settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider,
      Provider<SettingsTwoFactorSymantecVerificationViewModel.Factory> settingsTwoFactorSymantecVerificationViewModelFactoryProvider,
      Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider,
      Provider<SettingsTwoFactorFidoEnrollmentViewModel.Factory> settingsTwoFactorFidoEnrollmentViewModelFactoryProvider) {
    // The module's parameters are mirrored one for one. For example, argument 1 is the push
    // notification provider, argument 9 the ChangePasscodeViewModelFactory provider and argument
    // 35 the FIDO enrollment provider. Adding a dependency means changing this call, both static
    // parameter lists, the constructor, its assignments and the field list together.
    return Preconditions.checkNotNullFromProvides(module.settingsFragmentFactory(pushNotificationManagerProvider, settingsListViewModelFactoryProvider, userAgreementListViewModelFactoryProvider, userAgreementViewModelFactoryProvider, devicesViewModelFactoryProvider, versionInfoViewModelFactoryProvider, settingsChangePasswordViewModelFactoryProvider, settingsChangeUsernameViewModelFactoryProvider, changePasswordViewModelFactoryProvider, settingsSecurityViewModelFactoryProvider, institutionSettingsViewModelFactoryProvider, smartLockUtilProvider, biometricUtilProvider, inAppBiometricAuthManagerProvider, userAuthRepositoryProvider, settingsAggregationUserProfileViewModelFactoryProvider, cropUserProfilePhotoViewModelFactoryProvider, editEmailViewModelFactoryProvider, settingsTwoFactorMethodsViewModelFactoryProvider, editAddressViewModelFactoryProvider, editPhoneViewModelFactoryProvider, settingsTwoFactorAuthyEnrollmentProvider, settingsTwoFactorAuthyDeliveryMethodsProvider, settingsCoreUserProfileViewModelFactoryProvider, settingsTwoFactorEmailEnrollmentViewModelFactoryProvider, settingsDualPaneViewModelFactoryProvider, twoFactorExternalAppNicknameViewModelFactoryProvider, settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider, settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryProvider, settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider, settingsTwoFactorVerificationViewModelFactoryProvider, settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider, settingsTwoFactorSymantecVerificationViewModelFactoryProvider, accountSettingsViewModelFactoryProvider, settingsTwoFactorFidoEnrollmentViewModelFactoryProvider));
  }
}
