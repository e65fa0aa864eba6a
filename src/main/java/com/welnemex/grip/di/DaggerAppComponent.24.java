package com.welnemex.grip.di;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.account.RenameAccountFragment;
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionFragment;
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionFragment_MembersInjector;
import com.welnemex.grip.alert.AlertsConfigurationFragment;
import com.welnemex.grip.alert.AlertsConfigurationFragment_MembersInjector;
import com.welnemex.grip.alert.ConfigureAlertDialogFragment;
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsFragment;
import com.welnemex.grip.fragment.AccountProcessContainerFragment;
import com.welnemex.grip.fragment.AddAccountProcessFragment;
import com.welnemex.grip.fragment.AddUserProcessFragment;
import com.welnemex.grip.fragment.BaseFragment;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.fragment.BillPayProcessContainerFragment;
import com.welnemex.grip.fragment.DeepLinkProgressFragment;
import com.welnemex.grip.fragment.DepositDetailsFragment;
import com.welnemex.grip.fragment.DepositProcessContainerFragment;
import com.welnemex.grip.fragment.DepositProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpByAccountProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpDisabledProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpNoAccountsProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpProcessFragment;
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment;
import com.welnemex.grip.fragment.dialog.DepositCheckImageDialogFragment;
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionFragment;
import com.welnemex.grip.institutionlocation.InstitutionLocationsFragment;
import com.welnemex.grip.login.SignInCredentialsFragment;
import com.welnemex.grip.login.SignInCredentialsFragment_MembersInjector;
import com.welnemex.grip.login.option.SignInOptionsFragment;
import com.welnemex.grip.login.option.SignInOptionsFragment_MembersInjector;
import com.welnemex.grip.login.question.SignInQuestionsFragment;
import com.welnemex.grip.login.question.SignInQuestionsFragment_MembersInjector;
import com.welnemex.grip.manager.CameraManager;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.module.FragmentModule_WebViewViewModelFactoryFactory;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.module.OperationModule_ProvideTimeBasedPasscodeGeneratorFactory;
import com.welnemex.grip.password.ExpiredPasswordDialogFragment;
import com.welnemex.grip.password.SignInPasswordManagementFragment;
import com.welnemex.grip.payment.process.PaymentProcessFragment;
import com.welnemex.grip.signin.SignInStartupFragment;
import com.welnemex.grip.signin.eula.SignInUserAgreementFragment;
import com.welnemex.grip.signin.eula.SignInUserAgreementFragment_MembersInjector;
import com.welnemex.grip.signin.passcode.SignInCreatePasscodeFragment;
import com.welnemex.grip.signin.passcode.SignInCreatePasscodeFragment_MembersInjector;
import com.welnemex.grip.signin.payment.SignInBillPayCredentialsFragment;
import com.welnemex.grip.signin.payment.SignInBillPayCredentialsFragment_MembersInjector;
import com.welnemex.grip.signin.payment.SignInBillPayQueryFragment;
import com.welnemex.grip.signin.payment.SignInBillPayQueryFragment_MembersInjector;
import com.welnemex.grip.signin.username.SignInUsernameManagementFragment;
import com.welnemex.grip.signin.username.SignInUsernameManagementFragment_MembersInjector;
import com.welnemex.grip.signin.welcome.SignInWelcomeFragment;
import com.welnemex.grip.signin.welcome.SignInWelcomeFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchDetailFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchListFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchSuccessFragment;
import com.welnemex.grip.smallbusiness.wire.WireDetailsFragment;
import com.welnemex.grip.smallbusiness.wire.WireFragment;
import com.welnemex.grip.smallbusiness.wire.WireListFragment;
import com.welnemex.grip.smallbusiness.wire.WireSuccessFragment;
import com.welnemex.grip.support.view.SupportFragment;
import com.welnemex.grip.support.view.SupportFragment_MembersInjector;
import com.welnemex.grip.transfer.TransferProcessContainerFragment;
import com.welnemex.grip.transfer.interactive.InteractiveTransferProcessFragment;
import com.welnemex.grip.transfer.member.MemberTransferFragment;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferProcessFragment;
import com.welnemex.grip.travelnotice.view.TravelNoticesDateSelectionDialogFragment;
import com.welnemex.grip.user.enrollment.EnrollmentCredentialsFragment;
import com.welnemex.grip.user.enrollment.UserLookupFragment;
import com.welnemex.grip.user.profile.SignInAggregationUserProfileFragment;
import com.welnemex.grip.user.profile.SignInAggregationUserProfileFragment_MembersInjector;
import com.welnemex.grip.user.recovery.RecoveryLookupFragment;
import com.welnemex.grip.user.recovery.RecoveryPasswordResetFragment;
import com.welnemex.grip.util.GooglePlayServicesUtil;
import com.welnemex.grip.util.WebsiteUtil;
import com.welnemex.grip.util.permission.PermissionUtil;
import com.welnemex.grip.webview.JavascriptBridgeWebViewFragment;
import com.welnemex.grip.webview.WebViewFragment;
import com.welnemex.grip.webview.WebViewViewModel;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Fragment-level component nested inside a user session component and an activity component. It
   * holds no bindings of its own beyond a few unscoped utilities; everything else is pulled from
   * those two parents, so a fragment injected here sees the parents' instances for as long as they
   * live.
   */
  private static final class FragmentComponentImpl implements FragmentComponent {
    private final UserSessionComponentImpl userSessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Builds a new WebViewViewModel.Factory on every call, with nothing cached in this component.
     * The JWT and passcode-configuration use cases come from the user session component. The
     * passcode generator and dispatcher provider are produced from the session's operationModule
     * each time this runs.
     */
    private WebViewViewModel.Factory webViewViewModelFactory() {
      return FragmentModule_WebViewViewModelFactoryFactory.webViewViewModelFactory(userSessionComponentImpl.fragmentModule, userSessionComponentImpl.getJwtUseCase(), userSessionComponentImpl.getTimeBasedPasscodeConfigurationUseCase(), OperationModule_ProvideTimeBasedPasscodeGeneratorFactory.provideTimeBasedPasscodeGenerator(userSessionComponentImpl.operationModule), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(userSessionComponentImpl.operationModule));
    }

    @Override
    public PermissionUtil getPermissionUtil() {
      // Unscoped: each call returns a fresh PermissionUtil, so no state is shared between callers.
      return new PermissionUtil();
    }

    @Override
    public CameraManager getCameraManager() {
      // Delegates to the activity component, so the camera manager follows the activity's lifetime
      // rather than the fragment's.
      return activityComponentImpl.cameraManager();
    }

    @Override
    public GripBus getBus() {
      // The provider is read here as an untyped value, so the cast is needed. If a provider bound
      // to a different type were put in place of provideGripBusProvider, the failure would show up
      // only at this call, as a ClassCastException.
      return ((GripBus) (userSessionComponentImpl.provideGripBusProvider.get()));
    }

    @Override
    public void inject(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    @Override
    public void inject(SupportFragment supportFragment) {
      injectSupportFragment(supportFragment);
    }

    @Override
    public void inject(SignInWelcomeFragment signInWelcomeFragment) {
      injectSignInWelcomeFragment(signInWelcomeFragment);
    }

    @Override
    public void inject(SignInUserAgreementFragment signInUserAgreementFragment) {
      injectSignInUserAgreementFragment(signInUserAgreementFragment);
    }

    @Override
    public void inject(SignInCredentialsFragment signInCredentialsFragment) {
      injectSignInCredentialsFragment(signInCredentialsFragment);
    }

    @Override
    public void inject(SignInOptionsFragment signInOptionsFragment) {
      injectSignInOptionsFragment(signInOptionsFragment);
    }

    @Override
    public void inject(SignInQuestionsFragment signInQuestionsFragment) {
      injectSignInQuestionsFragment(signInQuestionsFragment);
    }

    @Override
    public void inject(SignInStartupFragment signInStartupFragment) {
      injectSignInStartupFragment(signInStartupFragment);
    }

    @Override
    public void inject(SignInCreatePasscodeFragment signInCreatePasscodeFragment) {
      injectSignInCreatePasscodeFragment(signInCreatePasscodeFragment);
    }

    @Override
    public void inject(SignInBillPayCredentialsFragment signInBillPayCredentialsFragment) {
      injectSignInBillPayCredentialsFragment(signInBillPayCredentialsFragment);
    }

    @Override
    public void inject(SignInBillPayQueryFragment signInBillPayQueryFragment) {
      injectSignInBillPayQueryFragment(signInBillPayQueryFragment);
    }

    @Override
    public void inject(SignInUsernameManagementFragment signInUsernameManagementFragment) {
      injectSignInUsernameManagementFragment(signInUsernameManagementFragment);
    }

    @Override
    public void inject(SignInAggregationUserProfileFragment signInAggregationUserProfileFragment) {
      injectSignInAggregationUserProfileFragment(signInAggregationUserProfileFragment);
    }

    @Override
    public void inject(AccountAlertsAndProtectionFragment accountAlertsAndProtectionFragment) {
      injectAccountAlertsAndProtectionFragment(accountAlertsAndProtectionFragment);
    }

    @Override
    public void inject(AlertsConfigurationFragment alertsConfigurationFragment) {
      injectAlertsConfigurationFragment(alertsConfigurationFragment);
    }

    @Override
    public void inject(AccountProcessContainerFragment accountProcessContainerFragment) {
      injectAccountProcessContainerFragment(accountProcessContainerFragment);
    }

    @Override
    public void inject(AddAccountProcessFragment addAccountProcessFragment) {
      injectAddAccountProcessFragment(addAccountProcessFragment);
    }

    @Override
    public void inject(AddUserProcessFragment addUserProcessFragment) {
      injectAddUserProcessFragment(addUserProcessFragment);
    }

    @Override
    public void inject(BillPayProcessContainerFragment billPayProcessContainerFragment) {
      injectBillPayProcessContainerFragment(billPayProcessContainerFragment);
    }

    @Override
    public void inject(DepositDetailsFragment depositDetailsFragment) {
      injectDepositDetailsFragment(depositDetailsFragment);
    }

    @Override
    public void inject(DepositCheckImageDialogFragment depositCheckImageDialogFragment) {
      injectDepositCheckImageDialogFragment(depositCheckImageDialogFragment);
    }

    @Override
    public void inject(DepositProcessFragment depositProcessFragment) {
      injectDepositProcessFragment(depositProcessFragment);
    }

    @Override
    public void inject(DepositProcessContainerFragment depositProcessContainerFragment) {
      injectDepositProcessContainerFragment(depositProcessContainerFragment);
    }

    @Override
    public void inject(InstitutionLocationsFragment institutionLocationsFragment) {
      injectInstitutionLocationsFragment(institutionLocationsFragment);
    }

    @Override
    public void inject(DeepLinkProgressFragment deepLinkProgressFragment) {
      injectDeepLinkProgressFragment(deepLinkProgressFragment);
    }

    @Override
    public void inject(WebViewFragment webViewFragment) {
      injectWebViewFragment(webViewFragment);
    }

    @Override
    public void inject(JavascriptBridgeWebViewFragment javascriptBridgeWebViewFragment) {
      injectJavascriptBridgeWebViewFragment(javascriptBridgeWebViewFragment);
    }

    @Override
    public void inject(DepositSignUpByAccountProcessFragment depositSignUpByAccountProcessFragment) {
      injectDepositSignUpByAccountProcessFragment(depositSignUpByAccountProcessFragment);
    }

    @Override
    public void inject(DepositSignUpDisabledProcessFragment depositSignUpDisabledProcessFragment) {
      injectDepositSignUpDisabledProcessFragment(depositSignUpDisabledProcessFragment);
    }

    @Override
    public void inject(DepositSignUpProcessFragment depositSignUpProcessFragment) {
      injectDepositSignUpProcessFragment(depositSignUpProcessFragment);
    }

    @Override
    public void inject(DepositSignUpNoAccountsProcessFragment depositSignUpNoAccountsProcessFragment) {
      injectDepositSignUpNoAccountsProcessFragment(depositSignUpNoAccountsProcessFragment);
    }

    @Override
    public void inject(InstitutionLinkCardSelectionFragment institutionLinkCardSelectionFragment) {
      injectInstitutionLinkCardSelectionFragment(institutionLinkCardSelectionFragment);
    }

    @Override
    public void inject(RenameAccountFragment renameAccountFragment) {
      injectRenameAccountFragment(renameAccountFragment);
    }

    @Override
    public void inject(CardAlertsAndProtectionsFragment cardAlertsAndProtectionsFragment) {
      injectCardAlertsAndProtectionsFragment(cardAlertsAndProtectionsFragment);
    }

    @Override
    public void inject(SignInPasswordManagementFragment signInPasswordManagementFragment) {
      injectSignInPasswordManagementFragment(signInPasswordManagementFragment);
    }

    @Override
    public void inject(PaymentProcessFragment paymentProcessFragment) {
      injectPaymentProcessFragment(paymentProcessFragment);
    }

    @Override
    public void inject(AchBatchDetailFragment achBatchDetailFragment) {
      injectAchBatchDetailFragment(achBatchDetailFragment);
    }

    @Override
    public void inject(AchBatchFragment achBatchFragment) {
      injectAchBatchFragment(achBatchFragment);
    }

    @Override
    public void inject(AchBatchListFragment achBatchListFragment) {
      injectAchBatchListFragment(achBatchListFragment);
    }

    @Override
    public void inject(AchBatchSuccessFragment achBatchSuccessFragment) {
      injectAchBatchSuccessFragment(achBatchSuccessFragment);
    }

    @Override
    public void inject(WireDetailsFragment wireDetailsFragment) {
      injectWireDetailsFragment(wireDetailsFragment);
    }

    @Override
    public void inject(WireFragment wireFragment) {
      injectWireFragment(wireFragment);
    }

    @Override
    public void inject(WireListFragment wireListFragment) {
      injectWireListFragment(wireListFragment);
    }

    @Override
    public void inject(WireSuccessFragment wireSuccessFragment) {
      injectWireSuccessFragment(wireSuccessFragment);
    }

    @Override
    public void inject(TransferProcessContainerFragment transferProcessContainerFragment) {
      injectTransferProcessContainerFragment(transferProcessContainerFragment);
    }

    @Override
    public void inject(MemberTransferFragment memberTransferFragment) {
      injectMemberTransferFragment(memberTransferFragment);
    }

    @Override
    public void inject(ScheduledTransferProcessFragment scheduledTransferProcessFragment) {
      injectScheduledTransferProcessFragment(scheduledTransferProcessFragment);
    }

    @Override
    public void inject(InteractiveTransferProcessFragment interactiveTransferProcessFragment) {
      injectInteractiveTransferProcessFragment(interactiveTransferProcessFragment);
    }

    @Override
    public void inject(UserLookupFragment userLookupFragment) {
      injectUserLookupFragment(userLookupFragment);
    }

    @Override
    public void inject(EnrollmentCredentialsFragment enrollmentCredentialsFragment) {
      injectEnrollmentCredentialsFragment(enrollmentCredentialsFragment);
    }

    @Override
    public void inject(RecoveryLookupFragment recoveryLookupFragment) {
      injectRecoveryLookupFragment(recoveryLookupFragment);
    }

    @Override
    public void inject(RecoveryPasswordResetFragment recoveryPasswordResetFragment) {
      injectRecoveryPasswordResetFragment(recoveryPasswordResetFragment);
    }

    @Override
    public void inject(ConfigureAlertDialogFragment configureAlertDialogFragment) {
      injectConfigureAlertDialogFragment(configureAlertDialogFragment);
    }

    @Override
    public void inject(ContactInstitutionDialogFragment contactInstitutionDialogFragment) {
      injectContactInstitutionDialogFragment(contactInstitutionDialogFragment);
    }

    @Override
    public void inject(ExpiredPasswordDialogFragment expiredPasswordDialogFragment) {
      injectExpiredPasswordDialogFragment(expiredPasswordDialogFragment);
    }

    @Override
    public void inject(
        TravelNoticesDateSelectionDialogFragment travelNoticesDateSelectionDialogFragment) {
      injectTravelNoticesDateSelectionDialogFragment(travelNoticesDateSelectionDialogFragment);
    }

    private BaseFragment injectBaseFragment(BaseFragment instance) {
      // Only the bus is set. Every subclass injector below repeats this line itself because
      // inject(BaseFragment) is never called for them; removing the line from any of them leaves
      // that fragment's mBus unset.
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // Each inject method returns the instance it was given. The public inject overloads ignore
      // the result, so the return value exists only for chaining.
      return instance;
    }

    private SupportFragment injectSupportFragment(SupportFragment instance) {
      // The base-class bus goes in first, then the subclass's own field; the two writes touch
      // different fields. Both are required, because this method replaces inject(BaseFragment) for
      // SupportFragment.
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // supportViewModelFactory() belongs to this component, not the session component, unlike the
      // sign-in factories below.
      SupportFragment_MembersInjector.injectViewModelFactory(instance, supportViewModelFactory());
      return instance;
    }

    private SignInWelcomeFragment injectSignInWelcomeFragment(SignInWelcomeFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // The sign-in fragments take their view-model factory from
      // userSessionComponentImpl.signInViewModelFactory(), which is called again for every
      // fragment injected.
      SignInWelcomeFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private SignInUserAgreementFragment injectSignInUserAgreementFragment(
        SignInUserAgreementFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      SignInUserAgreementFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private SignInCredentialsFragment injectSignInCredentialsFragment(
        SignInCredentialsFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // GooglePlayServicesUtil and WebsiteUtil are constructed inline, so each
      // SignInCredentialsFragment gets its own instances and shares neither with other fragments.
      SignInCredentialsFragment_MembersInjector.injectGooglePlayServicesUtil(instance, new GooglePlayServicesUtil());
      SignInCredentialsFragment_MembersInjector.injectWebsiteUtil(instance, new WebsiteUtil());
      SignInCredentialsFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      // The smart-lock helper comes from a session-component method, while the NuDetect manager
      // comes from a session provider. Whatever lifetime that provider gives decides whether
      // fragments share one manager.
      SignInCredentialsFragment_MembersInjector.injectSmartLockUtil(instance, userSessionComponentImpl.smartLockUtil());
      SignInCredentialsFragment_MembersInjector.injectNuDetectManager(instance, userSessionComponentImpl.provideNuDetectManagerProvider.get());
      return instance;
    }

    private SignInOptionsFragment injectSignInOptionsFragment(SignInOptionsFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      SignInOptionsFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private SignInQuestionsFragment injectSignInQuestionsFragment(
        SignInQuestionsFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      SignInQuestionsFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private SignInStartupFragment injectSignInStartupFragment(SignInStartupFragment instance) {
      // Only the bus is injected; SignInStartupFragment has no members of its own here, so nothing
      // beyond BaseFragment's field is set.
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }

    private SignInCreatePasscodeFragment injectSignInCreatePasscodeFragment(
        SignInCreatePasscodeFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // The biometric utility and the in-app biometric auth manager are both obtained from the
      // session component. Passcode creation therefore uses the same session-level biometric setup
      // as the rest of sign-in.
      SignInCreatePasscodeFragment_MembersInjector.injectBiometricUtil(instance, userSessionComponentImpl.biometricUtil());
      SignInCreatePasscodeFragment_MembersInjector.injectInAppBiometricAuthManager(instance, userSessionComponentImpl.inAppBiometricAuthManager());
      SignInCreatePasscodeFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private SignInBillPayCredentialsFragment injectSignInBillPayCredentialsFragment(
        SignInBillPayCredentialsFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      SignInBillPayCredentialsFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private SignInBillPayQueryFragment injectSignInBillPayQueryFragment(
        SignInBillPayQueryFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      SignInBillPayQueryFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private SignInUsernameManagementFragment injectSignInUsernameManagementFragment(
        SignInUsernameManagementFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // This fragment needs two factories. viewModelFactory builds its username-management model,
      // and signInViewModelFactory builds the shared sign-in model. They are different types, so
      // swapping the two calls would not compile.
      SignInUsernameManagementFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInUsernameManagementViewModelFactory());
      SignInUsernameManagementFragment_MembersInjector.injectSignInViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private SignInAggregationUserProfileFragment injectSignInAggregationUserProfileFragment(
        SignInAggregationUserProfileFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // Here too, the sign-in factory sits alongside a fragment-specific user-profile factory;
      // both must be set before the fragment creates its view models.
      SignInAggregationUserProfileFragment_MembersInjector.injectSignInViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      SignInAggregationUserProfileFragment_MembersInjector.injectUserProfileViewModelFactory(instance, userSessionComponentImpl.signInAggregationUserProfileViewModelFactory());
      return instance;
    }

    private AccountAlertsAndProtectionFragment injectAccountAlertsAndProtectionFragment(
        AccountAlertsAndProtectionFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // Besides its own factory, this fragment receives the alerts-configuration factory.
      // AlertsConfigurationFragment uses the same factory at 494, so the two screens build
      // alert-configuration models from one source.
      AccountAlertsAndProtectionFragment_MembersInjector.injectAlertsAndProtectionViewModelFactory(instance, userSessionComponentImpl.accountAlertsAndProtectionViewModelFactory());
      AccountAlertsAndProtectionFragment_MembersInjector.injectAlertsConfigurationFactory(instance, userSessionComponentImpl.alertsConfigurationViewModelFactory());
      return instance;
    }

    private AlertsConfigurationFragment injectAlertsConfigurationFragment(
        AlertsConfigurationFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      AlertsConfigurationFragment_MembersInjector.injectFactory(instance, userSessionComponentImpl.alertsConfigurationViewModelFactory());
      return instance;
    }
  }
}
