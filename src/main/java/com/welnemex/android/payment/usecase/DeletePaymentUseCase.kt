/*
 * Resolves the current user, asks the payment network service to delete the payment and returns
 * that service's result as it is; the local store is touched only when the result is Success.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.persistence.PaymentLocalDataSource
import com.welnemex.android.payment.network.PaymentNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/** Cancels a payment at bill pay; only once it is cancelled there does it leave local storage. */
class DeletePaymentUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val paymentLocalDataSource: PaymentLocalDataSource,
    private val paymentNetworkService: PaymentNetworkService,
) {
    suspend fun deletePayment(paymentId: PaymentId): DeletePaymentResult {
        val userId = UserId(requireCurrentUserUseCase.run().welnemexId)
        val result = paymentNetworkService.deletePayment(userId, paymentId)
        // A SubscriberLocked, BillPayError or Error result leaves the stored payment in place, so
        // it still shows while bill pay holds it.
        if (result is DeletePaymentResult.Success) {
            paymentLocalDataSource.deletePayment(paymentId)
        }
        return result
    }
}
