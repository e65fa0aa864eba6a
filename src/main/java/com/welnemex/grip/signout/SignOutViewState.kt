package com.welnemex.grip.signout

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R

/**
 * State of a sign-out (profile removal): the progress message while the server deletes the
 * device, or the error dialog with what its buttons do.
 */
data class SignOutViewState(
    val progressMessage: StringProvider?,
    val errorDialogMessage: StringProvider?,
    val positiveButtonStrategy: SignOutErrorPositiveButtonStrategy?,
    val negativeButtonStrategy: SignOutErrorNegativeButtonStrategy?,
) {
    /**
     * The error dialog, shown while there is an error message. Without a dismiss strategy the
     * user can only retry.
     */
    val dialog: ConfirmationDialogViewState?
        get() = errorDialogMessage?.let { message ->
            ConfirmationDialogViewState(
                userRequiredToPressButton = negativeButtonStrategy == null,
                title = StringProvider.stringProviderForResource(R.string.failed_to_remove),
                message = message,
                positiveButtonText = StringProvider.stringProviderForResource(R.string.retry),
                negativeButtonText = negativeButtonStrategy?.let { StringProvider.stringProviderForResource(R.string.cancel) },
            )
        }
}
