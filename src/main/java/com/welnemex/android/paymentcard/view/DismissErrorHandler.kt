/*
 * Wraps the view model's error-dialog dismissal as a no-argument function object, used as
 * CardManagementDetails' dismiss callback.
 */
package com.welnemex.android.paymentcard.view

import com.welnemex.android.paymentcard.presentation.CardManagementDetailsViewModel

internal class DismissErrorHandler(
    private val viewModel: CardManagementDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onDismissErrorDialog()
    }
}
