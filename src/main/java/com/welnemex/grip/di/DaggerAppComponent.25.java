package com.welnemex.grip.di;
import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.usecase.UserProfileService;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.account.RenameAccountFragment;
import com.welnemex.grip.account.RenameAccountFragment_MembersInjector;
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsFragment;
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsFragment_MembersInjector;
import com.welnemex.grip.fragment.AccountProcessContainerFragment;
import com.welnemex.grip.fragment.AccountProcessContainerFragment_MembersInjector;
import com.welnemex.grip.fragment.AddAccountProcessFragment;
import com.welnemex.grip.fragment.AddAccountProcessFragment_MembersInjector;
import com.welnemex.grip.fragment.AddUserProcessFragment;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.fragment.BillPayProcessContainerFragment;
import com.welnemex.grip.fragment.BillPayProcessContainerFragment_MembersInjector;
import com.welnemex.grip.fragment.DeepLinkProgressFragment;
import com.welnemex.grip.fragment.DepositDetailsFragment;
import com.welnemex.grip.fragment.DepositDetailsFragment_MembersInjector;
import com.welnemex.grip.fragment.DepositProcessContainerFragment;
import com.welnemex.grip.fragment.DepositProcessFragment;
import com.welnemex.grip.fragment.DepositProcessFragment_MembersInjector;
import com.welnemex.grip.fragment.DepositSignUpByAccountProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpByAccountProcessFragment_MembersInjector;
import com.welnemex.grip.fragment.DepositSignUpDisabledProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpNoAccountsProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpProcessFragment_MembersInjector;
import com.welnemex.grip.fragment.dialog.DepositCheckImageDialogFragment;
import com.welnemex.grip.fragment.dialog.DepositCheckImageDialogFragment_MembersInjector;
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionFragment;
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionFragment_MembersInjector;
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionViewModel;
import com.welnemex.grip.institutionlocation.InstitutionLocationsFragment;
import com.welnemex.grip.institutionlocation.InstitutionLocationsFragment_MembersInjector;
import com.welnemex.grip.module.ActivityModule_ProvideDeepLinkNavigatorFactory;
import com.welnemex.grip.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.module.UtilModule_PlaceUtilFactory;
import com.welnemex.grip.password.SignInPasswordManagementFragment;
import com.welnemex.grip.password.SignInPasswordManagementFragment_MembersInjector;
import com.welnemex.grip.payment.process.PaymentProcessFragment;
import com.welnemex.grip.payment.process.PaymentProcessFragment_MembersInjector;
import com.welnemex.grip.payment.process.PaymentProcessViewModel;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchDetailFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchDetailFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchListFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchListFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchSuccessFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchSuccessFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchesViewModel;
import com.welnemex.grip.smallbusiness.wire.WireDetailsFragment;
import com.welnemex.grip.smallbusiness.wire.WireDetailsFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.wire.WireFragment;
import com.welnemex.grip.smallbusiness.wire.WireFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.wire.WireListFragment;
import com.welnemex.grip.smallbusiness.wire.WireListFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.wire.WireSuccessFragment;
import com.welnemex.grip.smallbusiness.wire.WireSuccessFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.wire.WireViewModel;
import com.welnemex.grip.transfer.TransferProcessContainerFragment;
import com.welnemex.grip.transfer.interactive.InteractiveTransferProcessFragment;
import com.welnemex.grip.transfer.interactive.InteractiveTransferProcessFragment_MembersInjector;
import com.welnemex.grip.transfer.member.MemberTransferFragment;
import com.welnemex.grip.transfer.member.MemberTransferFragment_MembersInjector;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferProcessFragment;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferProcessFragment_MembersInjector;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferViewModel;
import com.welnemex.grip.util.WebsiteUtil;
import com.welnemex.grip.webview.JavascriptBridgeWebViewFragment;
import com.welnemex.grip.webview.JavascriptBridgeWebViewFragment_MembersInjector;
import com.welnemex.grip.webview.WebViewFragment;
import com.welnemex.grip.webview.WebViewFragment_MembersInjector;

public final class DaggerAppComponent implements AppComponent {
  // Member-injection helpers that hand the user session's bus, factories and utilities to each fragment.
  private static final class FragmentComponentImpl implements FragmentComponent {
    /**
     * Every dependency injected below is reached through this session reference. A fragment
     * injected here therefore receives the objects of the session that owns this component.
     */
    private final UserSessionComponentImpl userSessionComponentImpl;

    /**
     * Like every method here, this sets fields on a fragment that already exists and returns that
     * same instance, so callers can chain on the result. Every fragment except the deposit check
     * image dialog gets its bus through the base injector first, then its own fields.
     */
    private AccountProcessContainerFragment injectAccountProcessContainerFragment(AccountProcessContainerFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      AccountProcessContainerFragment_MembersInjector.injectMAddConnectionViewModelFactory(instance, userSessionComponentImpl.addConnectionViewModelFactory());
      // A new WebsiteUtil is built for each injection, so two container fragments never hold the
      // same instance.
      AccountProcessContainerFragment_MembersInjector.injectMWebsiteUtil(instance, new WebsiteUtil());
      return instance;
    }

    /**
     * This fragment has a bus field of its own besides the base one. Both are filled from the same
     * session provider, and dropping either call leaves that field null.
     */
    private AddAccountProcessFragment injectAddAccountProcessFragment(AddAccountProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // This is a second get() on the bus provider, separate from the base call above. Both fields
      // receive whatever that provider hands out.
      AddAccountProcessFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      AddAccountProcessFragment_MembersInjector.injectMFactory(instance, userSessionComponentImpl.addAccountViewModelFactory());
      return instance;
    }

    private AddUserProcessFragment injectAddUserProcessFragment(AddUserProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }

    /**
     * The four batch fragments below all take their factory from
     * achBatchesViewModelFactoryProvider. Changing that provider changes all four screens
     * together.
     */
    private AchBatchDetailFragment injectAchBatchDetailFragment(AchBatchDetailFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      AchBatchDetailFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.achBatchesViewModelFactoryProvider.get());
      return instance;
    }

    private AchBatchFragment injectAchBatchFragment(AchBatchFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      AchBatchFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.achBatchesViewModelFactoryProvider.get());
      return instance;
    }

    private AchBatchListFragment injectAchBatchListFragment(AchBatchListFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      AchBatchListFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.achBatchesViewModelFactoryProvider.get());
      return instance;
    }

    private AchBatchSuccessFragment injectAchBatchSuccessFragment(AchBatchSuccessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      AchBatchSuccessFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.achBatchesViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The four wire fragments share wireViewModelFactoryProvider in the same way the batch
     * fragments share theirs.
     */
    private WireDetailsFragment injectWireDetailsFragment(WireDetailsFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      WireDetailsFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.wireViewModelFactoryProvider.get());
      return instance;
    }

    private WireFragment injectWireFragment(WireFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      WireFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.wireViewModelFactoryProvider.get());
      return instance;
    }

    private WireListFragment injectWireListFragment(WireListFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      WireListFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.wireViewModelFactoryProvider.get());
      return instance;
    }

    private WireSuccessFragment injectWireSuccessFragment(WireSuccessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      WireSuccessFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.wireViewModelFactoryProvider.get());
      return instance;
    }

    private BillPayProcessContainerFragment injectBillPayProcessContainerFragment(BillPayProcessContainerFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // The fragment receives the session's answer from hasSeparateBillPayManager() at injection
      // time. It takes no provider, so it does not see later changes unless it is injected again.
      BillPayProcessContainerFragment_MembersInjector.injectMSeparateBillPayManager(instance, userSessionComponentImpl.hasSeparateBillPayManager());
      return instance;
    }

    private DepositDetailsFragment injectDepositDetailsFragment(DepositDetailsFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      DepositDetailsFragment_MembersInjector.injectFactory(instance, userSessionComponentImpl.authenticatedGlideUrlFactory());
      return instance;
    }

    /**
     * This is the only fragment here that is not given a bus through BaseFragment_MembersInjector.
     * It gets only the authenticated image URL factory, the same one used by
     * DepositDetailsFragment.
     */
    private DepositCheckImageDialogFragment injectDepositCheckImageDialogFragment(
        DepositCheckImageDialogFragment instance) {
      DepositCheckImageDialogFragment_MembersInjector.injectFactory(instance, userSessionComponentImpl.authenticatedGlideUrlFactory());
      return instance;
    }

    private DepositProcessFragment injectDepositProcessFragment(DepositProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // DepositProcessFragment has its own bus field as well as the base one, and both are filled
      // from the same provider. AppEventManager comes from a session provider, not from a factory
      // method.
      DepositProcessFragment_MembersInjector.injectBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      DepositProcessFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.remoteDepositViewModelFactory());
      DepositProcessFragment_MembersInjector.injectAppEventManager(instance, userSessionComponentImpl.appEventManagerProvider.get());
      return instance;
    }

    private DepositProcessContainerFragment injectDepositProcessContainerFragment(
        DepositProcessContainerFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }

    private InstitutionLocationsFragment injectInstitutionLocationsFragment(
        InstitutionLocationsFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      InstitutionLocationsFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.institutionLocationsViewModelFactory());
      // placeUtil is computed from the session's utilModule on every injection, not kept in this
      // component.
      InstitutionLocationsFragment_MembersInjector.injectPlaceUtil(instance, UtilModule_PlaceUtilFactory.placeUtil(userSessionComponentImpl.utilModule));
      return instance;
    }

    private DeepLinkProgressFragment injectDeepLinkProgressFragment(
        DeepLinkProgressFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }

    /**
     * The view-model factory comes from this component's own webViewViewModelFactory(), not from
     * the session. The dark mode detector does come from the session.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      WebViewFragment_MembersInjector.injectDarkModeDetector(instance, userSessionComponentImpl.darkModeDetector());
      WebViewFragment_MembersInjector.injectViewModelFactory(instance, webViewViewModelFactory());
      return instance;
    }

    /**
     * This fragment is injected with the WebViewFragment injector as well as its own. Any field
     * added to WebViewFragment injection must also be added here, or the bridge fragment will
     * leave it unset.
     */
    private JavascriptBridgeWebViewFragment injectJavascriptBridgeWebViewFragment(
        JavascriptBridgeWebViewFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      WebViewFragment_MembersInjector.injectDarkModeDetector(instance, userSessionComponentImpl.darkModeDetector());
      WebViewFragment_MembersInjector.injectViewModelFactory(instance, webViewViewModelFactory());
      JavascriptBridgeWebViewFragment_MembersInjector.injectSyncUtil(instance, userSessionComponentImpl.syncUtilProvider.get());
      // The deep link navigator is built from the session's activityModule each time a bridge
      // fragment is injected.
      JavascriptBridgeWebViewFragment_MembersInjector.injectDeepLinkNavigator(instance, ActivityModule_ProvideDeepLinkNavigatorFactory.provideDeepLinkNavigator(userSessionComponentImpl.activityModule));
      return instance;
    }

    /**
     * The sign-up-by-account fragment declares a second bus field, and it is filled separately
     * from the base one.
     */
    private DepositSignUpByAccountProcessFragment injectDepositSignUpByAccountProcessFragment(
        DepositSignUpByAccountProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      DepositSignUpByAccountProcessFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }

    /**
     * The disabled and no-accounts sign-up fragments, like several containers here, need only the
     * base bus.
     */
    private DepositSignUpDisabledProcessFragment injectDepositSignUpDisabledProcessFragment(
        DepositSignUpDisabledProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }

    private DepositSignUpNoAccountsProcessFragment injectDepositSignUpNoAccountsProcessFragment(
        DepositSignUpNoAccountsProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }

    private DepositSignUpProcessFragment injectDepositSignUpProcessFragment(
        DepositSignUpProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      DepositSignUpProcessFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // The scheduler provider is built from the session's activityModule on each injection. The
      // user profile service comes from a session provider.
      DepositSignUpProcessFragment_MembersInjector.injectMSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(userSessionComponentImpl.activityModule));
      DepositSignUpProcessFragment_MembersInjector.injectMUserProfileService(instance, userSessionComponentImpl.userProfileServiceProvider.get());
      return instance;
    }

    /**
     * Three fields come from session providers here: bus, SyncUtil and AppEventManager. The bus is
     * set twice, once for the base field and once for the fragment's own field.
     */
    private InteractiveTransferProcessFragment injectInteractiveTransferProcessFragment(
        InteractiveTransferProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      InteractiveTransferProcessFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      InteractiveTransferProcessFragment_MembersInjector.injectMSyncUtil(instance, userSessionComponentImpl.syncUtilProvider.get());
      InteractiveTransferProcessFragment_MembersInjector.injectMAppEventManager(instance, userSessionComponentImpl.appEventManagerProvider.get());
      return instance;
    }

    /**
     * memberTransferViewModelFactory() is called per injection, unlike the transfer factories that
     * are read through a provider.
     */
    private MemberTransferFragment injectMemberTransferFragment(MemberTransferFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      MemberTransferFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.memberTransferViewModelFactory());
      return instance;
    }

    /**
     * This fragment has a second bus field, filled separately from the base one. Its factory is
     * read through scheduledTransferViewModelFactoryProvider, not through a factory method.
     */
    private ScheduledTransferProcessFragment injectScheduledTransferProcessFragment(
        ScheduledTransferProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      ScheduledTransferProcessFragment_MembersInjector.injectBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      ScheduledTransferProcessFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.scheduledTransferViewModelFactoryProvider.get());
      return instance;
    }

    private TransferProcessContainerFragment injectTransferProcessContainerFragment(
        TransferProcessContainerFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }

    /**
     * Despite the setter's name, the value passed as the view-model factory comes from
     * institutionLinkCardSelectionViewModelProvider. WebsiteUtil is again a fresh instance, as in
     * the account container fragment.
     */
    private InstitutionLinkCardSelectionFragment injectInstitutionLinkCardSelectionFragment(
        InstitutionLinkCardSelectionFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      InstitutionLinkCardSelectionFragment_MembersInjector.injectWebsiteUtil(instance, new WebsiteUtil());
      InstitutionLinkCardSelectionFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.institutionLinkCardSelectionViewModelProvider.get());
      return instance;
    }

    /**
     * The payment factory is read through a session provider rather than built by a method call.
     */
    private PaymentProcessFragment injectPaymentProcessFragment(PaymentProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      PaymentProcessFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.providePaymentProcessViewModelFactoryProvider.get());
      return instance;
    }

    private SignInPasswordManagementFragment injectSignInPasswordManagementFragment(
        SignInPasswordManagementFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // The sign-in factory is obtained from signInViewModelFactory() each time this fragment is
      // injected.
      SignInPasswordManagementFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private RenameAccountFragment injectRenameAccountFragment(RenameAccountFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // The rename factory is obtained from a session method per injection, so each injected
      // fragment asks the session again.
      RenameAccountFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.renameAccountViewModelFactory());
      return instance;
    }

    private CardAlertsAndProtectionsFragment injectCardAlertsAndProtectionsFragment(
        CardAlertsAndProtectionsFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // The card alerts factory is likewise obtained from a session method each time this fragment
      // is injected.
      CardAlertsAndProtectionsFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.cardAlertsAndProtectionsViewModelFactory());
      return instance;
    }
  }
}
