/*
 * Keeps payments on the device, with suspending reads and writes by id or as a whole list, and
 * flows for observing one payment or all of them.
 */
package com.welnemex.android.payment.persistence

import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentId
import kotlinx.coroutines.flow.Flow

interface PaymentLocalDataSource {
    /** Emits null while no payment has the id. */
    fun observePayment(paymentId: PaymentId): Flow<Payment?>

    fun observePayments(): Flow<List<Payment>>

    suspend fun readPayment(paymentId: PaymentId): Payment?

    suspend fun updatePayment(payment: Payment)

    suspend fun reconcilePayments(payments: List<Payment>)

    suspend fun deletePayment(paymentId: PaymentId)
}
