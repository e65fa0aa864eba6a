/*
 * Declares the fragment-level Dagger subcomponent, which adds SupportModule's bindings on top of
 * its parent graph. Fragment code uses it in two ways: it reads the three exposed properties to
 * get a PermissionUtil, CameraManager or GripBus directly, or it passes itself to the matching
 * inject overload so Dagger fills its @Inject members. The Builder accepts no module instances, so
 * the graph comes from a parent's builder call followed by build. If SupportModule needs an
 * instance, Dagger has to create it without arguments.
 */
package com.welnemex.grip.module

import com.welnemex.android.account.view.AccountDetailsFragment
import com.welnemex.android.payment.view.PaymentDetailFragment
import com.welnemex.android.transaction.view.EditTagsDialogFragment
import com.welnemex.android.transaction.view.TransactionDetailsFragment
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.account.RenameAccountFragment
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionFragment
import com.welnemex.grip.alert.AlertsConfigurationFragment
import com.welnemex.grip.alert.ConfigureAlertDialogFragment
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsFragment
import com.welnemex.grip.fragment.AccountProcessContainerFragment
import com.welnemex.grip.fragment.AddAccountProcessFragment
import com.welnemex.grip.fragment.AddUserProcessFragment
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.fragment.BillPayProcessContainerFragment
import com.welnemex.grip.fragment.DeepLinkProgressFragment
import com.welnemex.grip.fragment.DepositDetailsFragment
import com.welnemex.grip.fragment.DepositProcessContainerFragment
import com.welnemex.grip.fragment.DepositProcessFragment
import com.welnemex.grip.fragment.DepositSignUpByAccountProcessFragment
import com.welnemex.grip.fragment.DepositSignUpDisabledProcessFragment
import com.welnemex.grip.fragment.DepositSignUpNoAccountsProcessFragment
import com.welnemex.grip.fragment.DepositSignUpProcessFragment
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment
import com.welnemex.grip.fragment.dialog.DepositCheckImageDialogFragment
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionFragment
import com.welnemex.grip.institutionlocation.InstitutionLocationsFragment
import com.welnemex.grip.login.SignInCredentialsFragment
import com.welnemex.grip.login.option.SignInOptionsFragment
import com.welnemex.grip.login.question.SignInQuestionsFragment
import com.welnemex.grip.manager.CameraManager
import com.welnemex.grip.password.ExpiredPasswordDialogFragment
import com.welnemex.grip.password.SignInPasswordManagementFragment
import com.welnemex.grip.payment.process.PaymentProcessFragment
import com.welnemex.grip.signin.SignInStartupFragment
import com.welnemex.grip.signin.eula.SignInUserAgreementFragment
import com.welnemex.grip.signin.passcode.SignInCreatePasscodeFragment
import com.welnemex.grip.signin.payment.SignInBillPayCredentialsFragment
import com.welnemex.grip.signin.payment.SignInBillPayQueryFragment
import com.welnemex.grip.signin.username.SignInUsernameManagementFragment
import com.welnemex.grip.signin.welcome.SignInWelcomeFragment
import com.welnemex.grip.smallbusiness.achbatch.AchBatchDetailFragment
import com.welnemex.grip.smallbusiness.achbatch.AchBatchFragment
import com.welnemex.grip.smallbusiness.achbatch.AchBatchListFragment
import com.welnemex.grip.smallbusiness.achbatch.AchBatchSuccessFragment
import com.welnemex.grip.smallbusiness.wire.WireDetailsFragment
import com.welnemex.grip.smallbusiness.wire.WireFragment
import com.welnemex.grip.smallbusiness.wire.WireListFragment
import com.welnemex.grip.smallbusiness.wire.WireSuccessFragment
import com.welnemex.grip.support.di.SupportModule
import com.welnemex.grip.support.view.SupportFragment
import com.welnemex.grip.transfer.TransferProcessContainerFragment
import com.welnemex.grip.transfer.interactive.InteractiveTransferProcessFragment
import com.welnemex.grip.transfer.member.MemberTransferFragment
import com.welnemex.grip.transfer.scheduled.ScheduledTransferProcessFragment
import com.welnemex.grip.travelnotice.view.TravelNoticesDateSelectionDialogFragment
import com.welnemex.grip.user.enrollment.EnrollmentCredentialsFragment
import com.welnemex.grip.user.enrollment.UserLookupFragment
import com.welnemex.grip.user.profile.SignInAggregationUserProfileFragment
import com.welnemex.grip.user.recovery.RecoveryLookupFragment
import com.welnemex.grip.user.recovery.RecoveryPasswordResetFragment
import com.welnemex.grip.util.permission.PermissionUtil
import com.welnemex.grip.webview.JavascriptBridgeWebViewFragment
import com.welnemex.grip.webview.WebViewFragment
import dagger.Subcomponent

/**
 * Per-fragment graph, built from the activity component of the activity that hosts the fragment.
 */
@Subcomponent(modules = [SupportModule::class])
interface FragmentComponent {

    /**
     * Each read asks the graph for the object. Whether repeated reads return the same
     * PermissionUtil depends on how that type is bound.
     */
    val permissionUtil: PermissionUtil

    val cameraManager: CameraManager

    /**
     * Lets fragment code fetch the GripBus without declaring an injected field.
     */
    val bus: GripBus

    /**
     * Overloads are picked by the argument's static type, and Dagger fills only that type's
     * members and those of its supertypes. A subclass that calls inject(this) from BaseFragment
     * code lands here, and none of its own fields are filled.
     */
    fun inject(baseFragment: BaseFragment)

    fun inject(supportFragment: SupportFragment)

    /**
     * Each sign-in screen needs its own overload so that the fields declared on that screen's
     * class are filled.
     */
    fun inject(signInWelcomeFragment: SignInWelcomeFragment)

    fun inject(signInUserAgreementFragment: SignInUserAgreementFragment)

    fun inject(signInCredentialsFragment: SignInCredentialsFragment)

    fun inject(signInOptionsFragment: SignInOptionsFragment)

    fun inject(signInQuestionsFragment: SignInQuestionsFragment)

    fun inject(signInStartupFragment: SignInStartupFragment)

    fun inject(signInCreatePasscodeFragment: SignInCreatePasscodeFragment)

    fun inject(signInBillPayCredentialsFragment: SignInBillPayCredentialsFragment)

    fun inject(signInBillPayQueryFragment: SignInBillPayQueryFragment)

    fun inject(signInUsernameManagementFragment: SignInUsernameManagementFragment)

    fun inject(signInAggregationUserProfileFragment: SignInAggregationUserProfileFragment)

    /**
     * Account and alert screens. A new screen must also get its own overload here; otherwise
     * inject(this) resolves to a supertype overload, if one applies, and leaves the screen's own
     * fields empty.
     */
    fun inject(accountAlertsAndProtectionFragment: AccountAlertsAndProtectionFragment)

    fun inject(alertsConfigurationFragment: AlertsConfigurationFragment)

    fun inject(accountProcessContainerFragment: AccountProcessContainerFragment)

    fun inject(addAccountProcessFragment: AddAccountProcessFragment)

    fun inject(addUserProcessFragment: AddUserProcessFragment)

    fun inject(billPayProcessContainerFragment: BillPayProcessContainerFragment)

    /**
     * Deposit screens and dialogs; the deposit sign-up variants further down follow the same rule.
     */
    fun inject(depositDetailsFragment: DepositDetailsFragment)

    fun inject(depositCheckImageDialogFragment: DepositCheckImageDialogFragment)

    fun inject(depositProcessFragment: DepositProcessFragment)

    fun inject(depositProcessContainerFragment: DepositProcessContainerFragment)

    fun inject(institutionLocationsFragment: InstitutionLocationsFragment)

    fun inject(deepLinkProgressFragment: DeepLinkProgressFragment)

    /**
     * WebViewFragment and JavascriptBridgeWebViewFragment have separate overloads. If one extends
     * the other, calling the wrong overload would skip the subclass's fields.
     */
    fun inject(webViewFragment: WebViewFragment)

    fun inject(javascriptBridgeWebViewFragment: JavascriptBridgeWebViewFragment)

    fun inject(depositSignUpByAccountProcessFragment: DepositSignUpByAccountProcessFragment)

    fun inject(depositSignUpDisabledProcessFragment: DepositSignUpDisabledProcessFragment)

    fun inject(depositSignUpProcessFragment: DepositSignUpProcessFragment)

    fun inject(depositSignUpNoAccountsProcessFragment: DepositSignUpNoAccountsProcessFragment)

    fun inject(institutionLinkCardSelectionFragment: InstitutionLinkCardSelectionFragment)

    fun inject(renameAccountFragment: RenameAccountFragment)

    fun inject(cardAlertsAndProtectionsFragment: CardAlertsAndProtectionsFragment)

    fun inject(signInPasswordManagementFragment: SignInPasswordManagementFragment)

    /**
     * Payment process screen; the payment detail screen from another package is handled near the
     * end.
     */
    fun inject(paymentProcessFragment: PaymentProcessFragment)

    /**
     * Small-business ACH batch screens: the detail, entry, list and success screens each get one
     * overload.
     */
    fun inject(achBatchDetailFragment: AchBatchDetailFragment)

    fun inject(achBatchFragment: AchBatchFragment)

    fun inject(achBatchListFragment: AchBatchListFragment)

    fun inject(achBatchSuccessFragment: AchBatchSuccessFragment)

    /**
     * Wire screens mirror the ACH set, with one overload per screen.
     */
    fun inject(wireDetailsFragment: WireDetailsFragment)

    fun inject(wireFragment: WireFragment)

    fun inject(wireListFragment: WireListFragment)

    fun inject(wireSuccessFragment: WireSuccessFragment)

    /**
     * The transfer container and its member, scheduled and interactive flows are injected
     * separately, so each one fills its own fields.
     */
    fun inject(transferProcessContainerFragment: TransferProcessContainerFragment)

    fun inject(memberTransferFragment: MemberTransferFragment)

    fun inject(scheduledTransferProcessFragment: ScheduledTransferProcessFragment)

    fun inject(interactiveTransferProcessFragment: InteractiveTransferProcessFragment)

    /**
     * User enrollment lookup and credentials screens, followed by the recovery lookup and password
     * reset screens, each injected by its own type.
     */
    fun inject(userLookupFragment: UserLookupFragment)

    fun inject(enrollmentCredentialsFragment: EnrollmentCredentialsFragment)

    fun inject(recoveryLookupFragment: RecoveryLookupFragment)

    fun inject(recoveryPasswordResetFragment: RecoveryPasswordResetFragment)

    /**
     * Dialog fragments take the same members-injection path as full-screen fragments.
     */
    fun inject(configureAlertDialogFragment: ConfigureAlertDialogFragment)

    fun inject(contactInstitutionDialogFragment: ContactInstitutionDialogFragment)

    fun inject(expiredPasswordDialogFragment: ExpiredPasswordDialogFragment)

    fun inject(travelNoticesDateSelectionDialogFragment: TravelNoticesDateSelectionDialogFragment)

    /**
     * These four classes live outside the grip packages but still rely on this graph to fill their
     * fields. They can share the parameter name because Kotlin tells the overloads apart by type.
     */
    fun inject(fragment: AccountDetailsFragment)

    fun inject(fragment: PaymentDetailFragment)

    fun inject(fragment: TransactionDetailsFragment)

    fun inject(fragment: EditTagsDialogFragment)

    @Subcomponent.Builder
    interface Builder {
        // build takes no arguments, so everything this graph supplies comes from SupportModule and
        // from the parent graph that handed out this builder.
        fun build(): FragmentComponent
    }
}
