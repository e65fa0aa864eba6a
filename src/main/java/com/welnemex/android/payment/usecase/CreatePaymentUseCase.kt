package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.model.PaymentUpdates
import com.welnemex.android.payment.network.PaymentNetworkService
import com.welnemex.android.payment.persistence.PaymentLocalDataSource
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/** Makes a payment; the one bill pay made is stored at once, so the lists show it before the next sync. */
class CreatePaymentUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val paymentLocalDataSource: PaymentLocalDataSource,
    private val paymentNetworkService: PaymentNetworkService,
) {
    suspend fun createPayment(updates: PaymentUpdates): SubmitPaymentResult {
        val userId = UserId(requireCurrentUserUseCase.run().welnemexId)
        val result = paymentNetworkService.createPayment(userId, updates)
        if (result is SubmitPaymentResult.Success) {
            paymentLocalDataSource.updatePayment(result.payment)
        }
        return result
    }
}
