package com.welnemex.android.payment.persistence

import arrow.core.Option
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentId
import io.reactivex.Flowable

interface PaymentDao {
    fun readPayment(paymentId: PaymentId): Option<Payment>

    fun observePayment(paymentId: PaymentId): Flowable<Option<Payment>>

    fun observePayments(): Flowable<List<Payment>>

    fun updatePayment(payment: Payment)

    /** Keeps exactly the given payments: writes each and drops every other row. */
    fun reconcilePayments(payments: List<Payment>)

    fun deletePayment(paymentId: PaymentId)
}
