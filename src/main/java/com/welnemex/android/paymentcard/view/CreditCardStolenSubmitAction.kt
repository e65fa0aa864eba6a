/*
 * Binds the STOLEN dialog type to a submit callback, giving an action that takes no arguments.
 */
package com.welnemex.android.paymentcard.view

import com.welnemex.android.paymentcard.presentation.CardManagementBottomSheetDialogType

/**
 * Submits the stolen card option
 */
internal class CreditCardStolenSubmitAction(
    private val onSubmit: (CardManagementBottomSheetDialogType) -> Unit
) : () -> Unit {
    /**
     * Holds no state, so each repeated call submits STOLEN again.
     */
    override fun invoke() {
        onSubmit(CardManagementBottomSheetDialogType.STOLEN)
    }
}
