package com.welnemex.zelle.ui.tokenregistration.tokenvalidation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ButtonState
import com.welnemex.zelle.ui.common.model.extensions.formattedValue

/** The code sent to the flow's token, as typed, and the calls under way. */
data class TokenValidationModelState(
    val token: Token?,
    override val code: String = "",
    val isSendingCode: Boolean = false,
    val isResending: Boolean = false,
    val isVerifying: Boolean = false,
    override val codeError: StringProvider? = null,
    val dialog: Dialog? = null,
) : TokenValidationViewState {

    override val showLoadingView: Boolean = isSendingCode || isVerifying

    override val message: StringProvider = token
        ?.let { StringProvider.stringProviderForResource(R.string.zelle_token_validation_message, it.formattedValue) }
        ?: "".asStringProvider()

    override val inputEnabled: Boolean = !isVerifying

    override val codeMaxLength: Int = CODE_LENGTH

    override val showResendButton: Boolean = !isResending

    override val resendEnabled: Boolean = !isResending && !isVerifying

    override val showResendProgress: Boolean = isResending

    /** A whole code can be sent, once. */
    override val submitButtonState: ButtonState =
        if (code.length == CODE_LENGTH && !isVerifying) ButtonState.ENABLED else ButtonState.DISABLED

    /** A code by text message needs the user's consent to such messages. */
    override val disclaimer: StringProvider? =
        if (token?.type == TokenType.PHONE) StringProvider.stringProviderForResource(R.string.zelle_token_validation_sms_consent) else null

    override val dialogViewState: ConfirmationDialogViewState? = dialog?.state

    data class Dialog(val type: Type, val state: ConfirmationDialogViewState) {
        enum class Type {
            /** The code could not be sent: try again or leave. */
            SEND_CODE_ERROR,

            /** The token can't be added: back to choosing one. */
            TOKEN_ERROR,

            /** The code could not be checked: try again. */
            VERIFY_ERROR,
        }
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
