package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.model.PartialPayment
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.persistence.PaymentLocalDataSource

class GetPartialPaymentUseCase(
    private val paymentLocalDataSource: PaymentLocalDataSource,
) {
    /** The stored payment, or null when none has the id. */
    suspend fun run(paymentId: PaymentId): PartialPayment? = paymentLocalDataSource.readPayment(paymentId)
}
