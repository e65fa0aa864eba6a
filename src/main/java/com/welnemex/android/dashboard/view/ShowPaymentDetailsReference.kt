/*
 * Wraps showPaymentDetails of a bound DashboardFragment as a (PaymentId) -> Unit callback; each
 * invoke forwards the given PaymentId to that fragment unchanged.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.payment.model.PaymentId
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowPaymentDetailsReference(receiver: Any?) :
        FunctionReferenceImpl(1, receiver, DashboardFragment::class.java, "showPaymentDetails", "showPaymentDetails(Lcom/welnemex/android/payment/model/PaymentId;)V", 0),
        (PaymentId) -> Unit {
    override fun invoke(p1: PaymentId) {
        (receiver as DashboardFragment).showPaymentDetails(p1)
    }
}
