package com.welnemex.grip.signin

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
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
import com.welnemex.grip.user.recovery.SignInRecoveryLookupModelState

/**
 * What [com.welnemex.grip.activity.SignInActivity] renders: the step's screen, the toolbar, the
 * sign-in dialog, and, once, an outside app to open or the end of the flow. Each step's screen
 * reads its own part through its view state interface.
 */
data class SignInViewState(
    val step: SignInStep,
    val recoveryLookupState: SignInRecoveryLookupModelState,
    val showingToolbar: Boolean,
    val dialog: ConfirmationDialogViewState?,
    val finishAndNavigate: SignInNavigation?,
    val intentToLaunch: SignInIntentToLaunch?,
    override val welcomeState: SignInWelcomeModelState,
    override val credentialsState: SignInCredentialsModelState,
    override val eulaState: SignInEulaModelState,
    override val billPayState: SignInBillPayModelState,
    override val passcodeState: SignInPasscodeModelState,
) : SignInWelcomeViewState,
    SignInCredentialsViewState,
    SignInEulaViewState,
    SignInBillPayViewState,
    SignInPasscodeViewStateProvider {

    constructor(state: SignInModelState) : this(
        step = state.step,
        recoveryLookupState = state.recoveryLookupState,
        showingToolbar = state.showingToolbar,
        dialog = state.dialog,
        finishAndNavigate = state.finishAndNavigate,
        intentToLaunch = state.intentToLaunch,
        welcomeState = state.welcomeState,
        credentialsState = state.credentialsState,
        eulaState = state.eulaState,
        billPayState = state.billPayState,
        passcodeState = state.passcodeState,
    )
}
