/*
 * Events that a single payment's details view reports to its host.
 */
package com.welnemex.android.payment.presentation.paymentdetails

interface SinglePaymentDetailViewCallbacks {
    fun onEditClicked()
    fun onAskUsAboutThisPaymentClicked()
}
