/*
 * Adapts the payment DAO to the payment local-data-source interface. Observations turn the DAO's
 * reactive streams into Kotlin flows with asFlow, the single read unwraps an optional into a
 * nullable Payment, and writes are forwarded unchanged.
 */
package com.welnemex.android.database.payment

import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.persistence.PaymentDao
import com.welnemex.android.payment.persistence.PaymentLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

/**
 * Passes every call straight to the DAO; the caller decides the thread.
 */
class SqlitePaymentLocalDataSource(
    private val paymentDao: PaymentDao,
) : PaymentLocalDataSource {

    /**
     * The converted DAO stream is wrapped in PaymentMapFlow, which yields the nullable Payment
     * this method declares.
     */
    override fun observePayment(paymentId: PaymentId): Flow<Payment?> =
        PaymentMapFlow(paymentDao.observePayment(paymentId).asFlow())

    override fun observePayments(): Flow<List<Payment>> = paymentDao.observePayments().asFlow()

    /**
     * orNull turns an empty optional result into null.
     */
    override suspend fun readPayment(paymentId: PaymentId): Payment? = paymentDao.readPayment(paymentId).orNull()

    override suspend fun updatePayment(payment: Payment) {
        paymentDao.updatePayment(payment)
    }

    override suspend fun reconcilePayments(payments: List<Payment>) {
        paymentDao.reconcilePayments(payments)
    }

    override suspend fun deletePayment(paymentId: PaymentId) {
        paymentDao.deletePayment(paymentId)
    }
}
