package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.persistence.PaymentLocalDataSource
import kotlinx.coroutines.flow.Flow

class GetPaymentUseCase(
    private val paymentLocalDataSource: PaymentLocalDataSource,
) {
    /** The stored payment; null while none has the id, as after it was deleted. */
    fun observePayment(paymentId: PaymentId): Flow<Payment?> = paymentLocalDataSource.observePayment(paymentId)
}
