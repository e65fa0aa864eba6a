package com.welnemex.grip.signin

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.user.recovery.SignInRecoveryLookupModelState

/**
 * What [com.welnemex.grip.activity.SignInActivity] renders: the step's screen, the toolbar, the
 * sign-in dialog, and, once, an outside app to open or the end of the flow.
 */
data class SignInViewState(
    val step: SignInStep,
    val recoveryLookupState: SignInRecoveryLookupModelState,
    val showingToolbar: Boolean,
    val dialog: ConfirmationDialogViewState?,
    val finishAndNavigate: SignInNavigation?,
    val intentToLaunch: SignInIntentToLaunch?,
)
