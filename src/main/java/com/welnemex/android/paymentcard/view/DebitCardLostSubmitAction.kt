/*
 * Binds the LOST dialog type to a submit callback, giving an action that takes no arguments.
 */
package com.welnemex.android.paymentcard.view

import com.welnemex.android.paymentcard.presentation.CardManagementBottomSheetDialogType

/**
 * Submits the lost card option
 */
internal class DebitCardLostSubmitAction(
    private val onSubmit: (CardManagementBottomSheetDialogType) -> Unit
) : () -> Unit {
    /**
     * Holds no state, so each repeated call submits LOST again.
     */
    override fun invoke() {
        onSubmit(CardManagementBottomSheetDialogType.LOST)
    }
}
