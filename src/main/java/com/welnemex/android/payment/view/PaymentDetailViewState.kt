package com.welnemex.android.payment.view

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailProgressViewState
import com.welnemex.android.payment.presentation.paymentdetails.RecurringPaymentDetailsViewState
import com.welnemex.android.payment.presentation.paymentdetails.SinglePaymentDetailViewState

/** What the payment details screen shows: its title, dialogs, delete action and one child view. */
interface PaymentDetailViewState {
    val title: StringProvider
    val progressDialogMessage: StringProvider?
    val dialogState: ConfirmationDialogViewState?
    val deleteEnabled: Boolean
    val viewState: ChildViewState

    /** The one child view the screen shows at a time. */
    interface ChildViewState {
        interface Progress : ChildViewState, PaymentDetailProgressViewState
        interface RecurringDetails : ChildViewState, RecurringPaymentDetailsViewState
        interface SingleDetails : ChildViewState, SinglePaymentDetailViewState
        interface Success : ChildViewState, PaymentDetailSuccessViewState
    }
}
