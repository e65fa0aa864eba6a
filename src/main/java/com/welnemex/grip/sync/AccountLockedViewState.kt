package com.welnemex.grip.sync

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R

/**
 * State of the locked or dormant account prompt. [title] and [message] replace the dialog's
 * default texts when set.
 */
data class AccountLockedViewState(
    val dialogType: AccountLockedDialogType?,
    val institutionPhoneNumber: String?,
    val hasAccountRecovery: Boolean,
    val title: StringProvider?,
    val message: StringProvider?,
) {
    /**
     * The dialog for [dialogType]. Either way the negative button signs the user out; the user has
     * to pick one of the buttons.
     */
    val dialog: ConfirmationDialogViewState?
        get() = dialogType?.let { type ->
            ConfirmationDialogViewState(
                userRequiredToPressButton = true,
                title = title ?: StringProvider.stringProviderForResource(R.string.account_locked),
                message = message ?: StringProvider.stringProviderForResource(R.string.account_locked_message),
                positiveButtonText = StringProvider.stringProviderForResource(
                    when (type) {
                        AccountLockedDialogType.ACCOUNT_LOCKED_ACTION_RESET -> R.string.reset
                        AccountLockedDialogType.ACCOUNT_LOCKED_ACTION_CALL -> R.string.call_us
                    }
                ),
                negativeButtonText = StringProvider.stringProviderForResource(R.string.sign_out),
            )
        }
}
