/*
 * Lists the fixed set of dialogs the account settings screen can show. Each is a singleton whose
 * message is a StringProvider, resolved into text later by whoever displays it.
 */
package com.welnemex.android.account.presentation.settings

import com.welnemex.android.account.R
import com.welnemex.android.common.ui.StringProvider

/**
 * Dialog states of the account settings screen, each with the message it shows.
 */
sealed class AccountSettingsDialogState(val message: StringProvider) {
    object UrlRetrievalErrorDialog : AccountSettingsDialogState(
        message = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_please_try_again_later)
    )

    /**
     * A plural resource with a quantity of 1, which selects the form for a single account.
     */
    object UpdateAccountErrorDialog : AccountSettingsDialogState(
        message = StringProvider.stringProviderForQuantityResource(
            R.plurals.error_updating_account_message,
            1
        )
    )

    object LoadingDialog : AccountSettingsDialogState(
        message = StringProvider.stringProviderForResource(
            R.string.loading_ellipses
        )
    )

    object UpdatingDialog : AccountSettingsDialogState(
        message = StringProvider.stringProviderForQuantityResource(
            R.plurals.updating_account_ellipses,
            1
        )
    )
}
