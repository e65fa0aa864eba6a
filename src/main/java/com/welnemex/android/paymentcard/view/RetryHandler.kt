/*
 * Forwards retry clicks to the view model as a no-argument function object given to
 * CardManagementDetails.
 */
package com.welnemex.android.paymentcard.view

import com.welnemex.android.paymentcard.presentation.CardManagementDetailsViewModel

internal class RetryHandler(
    private val viewModel: CardManagementDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onRetryClicked()
    }
}
