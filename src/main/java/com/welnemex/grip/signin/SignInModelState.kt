package com.welnemex.grip.signin

import com.welnemex.grip.login.option.SignInOptionsModelState
import com.welnemex.grip.login.question.SignInQuestionsModelState
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.password.PasswordManagementViewState
import com.welnemex.grip.signin.credentials.SignInCredentialsModelState
import com.welnemex.grip.signin.eula.SignInEulaModelState
import com.welnemex.grip.signin.passcode.SignInPasscodeModelState
import com.welnemex.grip.signin.payment.SignInBillPayModelState
import com.welnemex.grip.signin.welcome.SignInWelcomeModelState
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsModelState
import com.welnemex.grip.user.enrollment.SignInUserLookupModelState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionModelState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentModelState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyModelState
import com.welnemex.grip.user.recovery.SignInRecoveryLookupModelState

/**
 * Everything the sign-in flow holds: the step it is on, the institution's sign-in settings, the
 * state of each step's screen, and what the activity does once (a dialog, an outside app, the end).
 */
data class SignInModelState(
    val step: SignInStep = SignInStep.Startup,
    val selfEnrollmentEnabled: Boolean = false,
    val netNewAccountLink: NetNewAccountLink? = null,
    val hidingToolbar: Boolean = false,
    val welcomeState: SignInWelcomeModelState = SignInWelcomeModelState(),
    val credentialsState: SignInCredentialsModelState = SignInCredentialsModelState(),
    val questionsState: SignInQuestionsModelState = SignInQuestionsModelState(),
    val optionsState: SignInOptionsModelState = SignInOptionsModelState(),
    val eulaState: SignInEulaModelState = SignInEulaModelState(),
    val billPayState: SignInBillPayModelState = SignInBillPayModelState(),
    val passcodeState: SignInPasscodeModelState = SignInPasscodeModelState(),
    val userLookupState: SignInUserLookupModelState = SignInUserLookupModelState(),
    val enrollmentCredentialsState: SignInEnrollmentCredentialsModelState = SignInEnrollmentCredentialsModelState(),
    val recoveryLookupState: SignInRecoveryLookupModelState = SignInRecoveryLookupModelState(),
    val recoveryMagicLinkChannelSelectionState: RecoveryMagicLinkChannelSelectionModelState =
        RecoveryMagicLinkChannelSelectionModelState(),
    val recoveryMagicLinkSentState: RecoveryMagicLinkSentModelState = RecoveryMagicLinkSentModelState(),
    val recoveryMagicLinkVerifyState: RecoveryMagicLinkVerifyModelState =
        RecoveryMagicLinkVerifyModelState(showingProgress = false, dialogError = null),
    val passwordManagementState: PasswordManagementViewState = PasswordManagementViewState.Loading,
    val dialog: ConfirmationDialogViewState? = null,
    val finishAndNavigate: SignInNavigation? = null,
    val intentToLaunch: SignInIntentToLaunch? = null,
) {
    /** The toolbar (with its close button) shows on every step but the startup and welcome screens. */
    val showingToolbar: Boolean
        get() = !hidingToolbar && step != SignInStep.Startup && step != SignInStep.Welcome
}
