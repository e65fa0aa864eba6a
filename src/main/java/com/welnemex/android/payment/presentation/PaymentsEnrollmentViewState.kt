/*
 * The enrollment screen's state: whether enrollment is running, and the error dialog, if any.
 */
package com.welnemex.android.payment.presentation

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class PaymentsEnrollmentViewState(
    val loading: Boolean,
    val billPayErrorDialog: ConfirmationDialogViewState?,
)
