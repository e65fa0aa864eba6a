/*
 * What the code entry screen draws. TokenValidationModelState implements it, deriving the flags
 * from the typed code, the calls under way and the token's type.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenvalidation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.common.extensions.ButtonState

interface TokenValidationViewState {
    val showLoadingView: Boolean
    val message: StringProvider
    val code: String
    val inputEnabled: Boolean
    val codeMaxLength: Int
    val codeError: StringProvider?
    val showResendButton: Boolean
    val resendEnabled: Boolean
    val showResendProgress: Boolean
    /**
     * Enabled for a full six-character code while no check runs.
     */
    val submitButtonState: ButtonState
    val disclaimer: StringProvider?
    val dialogViewState: ConfirmationDialogViewState?
}
