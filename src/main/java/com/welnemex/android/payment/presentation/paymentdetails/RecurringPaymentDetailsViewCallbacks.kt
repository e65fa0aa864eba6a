/*
 * Events that a recurring payment's details view reports to its host.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import com.welnemex.android.payment.model.FuturePaymentId

interface RecurringPaymentDetailsViewCallbacks {
    fun onEditClicked()
    fun onFuturePaymentClicked(id: FuturePaymentId)
    fun onAskUsAboutThisPaymentClicked()
}
