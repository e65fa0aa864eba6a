package com.welnemex.android.message.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.message.R

/**
 * Asks before deleting [count] items of the message center.
 */
fun deleteConfirmation(count: Int) = ConfirmationDialogViewState(
    true,
    StringProvider.stringProviderForQuantityResource(R.plurals.delete_message_title, count),
    StringProvider.stringProviderForQuantityResource(R.plurals.delete_message_dialog_message, count),
    StringProvider.stringProviderForResource(R.string.delete),
    StringProvider.stringProviderForResource(R.string.cancel)
)
