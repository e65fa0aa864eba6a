/*
 * Pairs a dialog's view state with its type, which tells what its buttons do.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class PaymentProcessDialog(
    val type: PaymentProcessDialogType,
    val state: ConfirmationDialogViewState,
)
