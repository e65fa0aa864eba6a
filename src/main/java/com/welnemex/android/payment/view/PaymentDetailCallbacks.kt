/*
 * Gathers the progress, recurring-details, single-detail and success callbacks into one interface
 * and adds the screen-level events: up, back, delete, and a dialog button or cancel. The dialog
 * events carry the dialog's tag, which may be null, so one implementer can tell which dialog
 * answered.
 */
package com.welnemex.android.payment.view

import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailProgressViewCallbacks
import com.welnemex.android.payment.presentation.paymentdetails.RecurringPaymentDetailsViewCallbacks
import com.welnemex.android.payment.presentation.paymentdetails.SinglePaymentDetailViewCallbacks

/** Everything the payment details screen and its child views report. */
interface PaymentDetailCallbacks :
    PaymentDetailProgressViewCallbacks,
    RecurringPaymentDetailsViewCallbacks,
    SinglePaymentDetailViewCallbacks,
    PaymentDetailSuccessViewCallbacks {
    fun onUpClicked()
    fun onBackClicked()
    fun onDialogClicked(type: DialogButton, tag: String?)
    fun onDialogCancelled(tag: String?)
    fun onDeleteClicked()
}
