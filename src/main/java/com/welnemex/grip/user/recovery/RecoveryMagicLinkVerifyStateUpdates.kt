/*
 * Builds reducers for the verification error dialogs. Each function returns a lambda that copies a
 * RecoveryMagicLinkVerifyModelState, turning progress off and setting dialogError to a dialog
 * description paired with a RecoveryMagicLinkDialogType. Callers apply the returned lambda to the
 * current state, so any other fields carry over unchanged. Text is supplied as string resource
 * providers rather than resolved strings.
 */
package com.welnemex.grip.user.recovery

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.utils.formatUSPhoneNumber
import com.welnemex.grip.R

object RecoveryMagicLinkVerifyStateUpdates {

    /**
     * Device mismatch failure: a cancellable dialog with retry and cancel buttons, tagged
     * JUST_DISMISS.
     */
    fun showVerificationError(): (RecoveryMagicLinkVerifyModelState) -> RecoveryMagicLinkVerifyModelState = {
        it.copy(
            showingProgress = false,
            dialogError = ConfirmationDialogViewState(
                canBeCancelled = true,
                titleTextProvider = StringProvider.stringProviderForResource(R.string.something_went_wrong),
                messageTextProvider = StringProvider.stringProviderForResource(R.string.device_mismatch_message),
                positiveButtonTextProvider = StringProvider.stringProviderForResource(R.string.retry),
                negativeButtonTextProvider = StringProvider.stringProviderForResource(R.string.cancel),
            ) to RecoveryMagicLinkDialogType.JUST_DISMISS
        )
    }

    /**
     * The institution number is formatted by formatUSPhoneNumber and passed as a format argument
     * of the message resource. canBeCancelled is not set here, so it takes the constructor's
     * default, and the dialog is tagged POSITIVE_CALL_INSTITUTION.
     */
    fun showCoreEmailError(institutionPhoneNumber: String): (RecoveryMagicLinkVerifyModelState) -> RecoveryMagicLinkVerifyModelState = {
        it.copy(
            showingProgress = false,
            dialogError = ConfirmationDialogViewState(
                titleTextProvider = StringProvider.stringProviderForResource(R.string.call_us_for_assistance),
                messageTextProvider = StringProvider.stringProviderForResource(
                    R.string.unable_to_verify_email_call_us,
                    formatUSPhoneNumber(institutionPhoneNumber)
                ),
                positiveButtonTextProvider = StringProvider.stringProviderForResource(R.string.call_us),
                negativeButtonTextProvider = StringProvider.stringProviderForResource(R.string.close),
            ) to RecoveryMagicLinkDialogType.POSITIVE_CALL_INSTITUTION
        )
    }

    /**
     * Uses the same buttons, cancellability and JUST_DISMISS type as showVerificationError; only
     * the title and message differ.
     */
    fun showGenericError(): (RecoveryMagicLinkVerifyModelState) -> RecoveryMagicLinkVerifyModelState = {
        it.copy(
            showingProgress = false,
            dialogError = ConfirmationDialogViewState(
                canBeCancelled = true,
                titleTextProvider = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end),
                messageTextProvider = StringProvider.stringProviderForResource(R.string.please_try_again),
                positiveButtonTextProvider = StringProvider.stringProviderForResource(R.string.retry),
                negativeButtonTextProvider = StringProvider.stringProviderForResource(R.string.cancel),
            ) to RecoveryMagicLinkDialogType.JUST_DISMISS
        )
    }

}
