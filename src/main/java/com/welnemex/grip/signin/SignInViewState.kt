/*
 * Turns the sign-in model state into one immutable snapshot that the activity renders and that
 * each step's fragment reads through its own view-state interface. The step states are passed as
 * the same object references, so a fragment reads its model state object directly. showingToolbar,
 * by contrast, is fixed from the model's derived property at the moment the snapshot is made. The
 * model's selfEnrollmentEnabled, netNewAccountLink and hidingToolbar are not carried over, and
 * hidingToolbar reaches the view only through showingToolbar.
 */
package com.welnemex.grip.signin

import com.welnemex.grip.login.option.SignInOptionsModelState
import com.welnemex.grip.login.option.SignInOptionsViewState
import com.welnemex.grip.login.question.SignInQuestionsModelState
import com.welnemex.grip.login.question.SignInQuestionsViewState
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.password.PasswordManagementViewState
import com.welnemex.grip.signin.password.SignInPasswordManagementViewState
import com.welnemex.grip.signin.credentials.SignInCredentialsModelState
import com.welnemex.grip.signin.credentials.SignInCredentialsViewState
import com.welnemex.grip.signin.eula.SignInEulaModelState
import com.welnemex.grip.signin.eula.SignInEulaViewState
import com.welnemex.grip.signin.passcode.SignInPasscodeModelState
import com.welnemex.grip.signin.passcode.SignInPasscodeViewStateProvider
import com.welnemex.grip.signin.payment.SignInBillPayModelState
import com.welnemex.grip.signin.payment.SignInBillPayViewState
import com.welnemex.grip.signin.welcome.SignInWelcomeModelState
import com.welnemex.grip.signin.welcome.SignInWelcomeViewState
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsModelState
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsViewState
import com.welnemex.grip.user.enrollment.SignInUserLookupModelState
import com.welnemex.grip.user.enrollment.SignInUserLookupViewState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionModelState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionViewState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentModelState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentViewState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyModelState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyViewState
import com.welnemex.grip.user.recovery.SignInRecoveryLookupModelState
import com.welnemex.grip.user.recovery.SignInRecoveryLookupViewState

/**
 * What [com.welnemex.grip.activity.SignInActivity] renders: the step's screen, the toolbar, the
 * sign-in dialog, and, once, an outside app to open or the end of the flow. Each step's screen
 * reads its own part through its view state interface.
 */
data class SignInViewState(
    val step: SignInStep,
    override val recoveryLookupState: SignInRecoveryLookupModelState,
    val showingToolbar: Boolean,
    val dialog: ConfirmationDialogViewState?,
    val finishAndNavigate: SignInNavigation?,
    val intentToLaunch: SignInIntentToLaunch?,
    override val welcomeState: SignInWelcomeModelState,
    override val credentialsState: SignInCredentialsModelState,
    override val questionsState: SignInQuestionsModelState,
    override val optionsState: SignInOptionsModelState,
    override val eulaState: SignInEulaModelState,
    override val billPayState: SignInBillPayModelState,
    override val passcodeState: SignInPasscodeModelState,
    override val userLookupState: SignInUserLookupModelState,
    override val enrollmentCredentialsState: SignInEnrollmentCredentialsModelState,
    override val recoveryMagicLinkChannelSelectionState: RecoveryMagicLinkChannelSelectionModelState,
    override val recoveryMagicLinkSentState: RecoveryMagicLinkSentModelState,
    override val recoveryMagicLinkVerifyState: RecoveryMagicLinkVerifyModelState,
    override val passwordManagementState: PasswordManagementViewState,
) : SignInWelcomeViewState,
    SignInCredentialsViewState,
    SignInQuestionsViewState,
    SignInOptionsViewState,
    SignInEulaViewState,
    SignInBillPayViewState,
    SignInPasscodeViewStateProvider,
    SignInRecoveryLookupViewState,
    RecoveryMagicLinkChannelSelectionViewState,
    RecoveryMagicLinkSentViewState,
    RecoveryMagicLinkVerifyViewState,
    SignInPasswordManagementViewState,
    SignInUserLookupViewState,
    SignInEnrollmentCredentialsViewState {

    // Maps the model field by field. No primary parameter has a default, so a parameter added to
    // this class will not compile until it is mapped here, while a new model field is left out
    // unless it is added to both. For example, a model on step Welcome with hidingToolbar false
    // gives showingToolbar false, because the welcome step hides the toolbar. The same model on
    // step Credentials gives true.
    constructor(state: SignInModelState) : this(
        step = state.step,
        recoveryLookupState = state.recoveryLookupState,
        showingToolbar = state.showingToolbar,
        dialog = state.dialog,
        finishAndNavigate = state.finishAndNavigate,
        intentToLaunch = state.intentToLaunch,
        welcomeState = state.welcomeState,
        credentialsState = state.credentialsState,
        questionsState = state.questionsState,
        optionsState = state.optionsState,
        eulaState = state.eulaState,
        billPayState = state.billPayState,
        passcodeState = state.passcodeState,
        userLookupState = state.userLookupState,
        enrollmentCredentialsState = state.enrollmentCredentialsState,
        recoveryMagicLinkChannelSelectionState = state.recoveryMagicLinkChannelSelectionState,
        recoveryMagicLinkSentState = state.recoveryMagicLinkSentState,
        recoveryMagicLinkVerifyState = state.recoveryMagicLinkVerifyState,
        passwordManagementState = state.passwordManagementState,
    )
}
