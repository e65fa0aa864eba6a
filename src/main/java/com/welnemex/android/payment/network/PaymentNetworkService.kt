package com.welnemex.android.payment.network

import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentUpdates
import com.welnemex.android.payment.usecase.DeletePaymentResult
import com.welnemex.android.payment.usecase.SubmitPaymentResult
import com.welnemex.android.user.model.UserId

interface PaymentNetworkService {
    suspend fun createPayment(userId: UserId, updates: PaymentUpdates): SubmitPaymentResult

    suspend fun updatePayment(userId: UserId, paymentId: PaymentId, updates: PaymentUpdates): SubmitPaymentResult

    suspend fun deletePayment(userId: UserId, paymentId: PaymentId): DeletePaymentResult
}
