/*
 * Function object relaying each switch toggle's new Boolean value unchanged to the view model,
 * used as CardManagementDetails' onSwitchChanged callback.
 */
package com.welnemex.android.paymentcard.view

import com.welnemex.android.paymentcard.presentation.CardManagementDetailsViewModel

internal class SwitchChangeHandler(
    private val viewModel: CardManagementDetailsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        viewModel.onSwitchChanged(isEnabled)
    }
}
