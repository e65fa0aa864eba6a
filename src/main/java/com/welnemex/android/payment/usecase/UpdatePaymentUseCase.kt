/*
 * Resolves the current user, sends the updates through the payment network service and returns its
 * SubmitPaymentResult as it is. The local store is written only with the payment that comes back
 * on Success, not with the caller's updates.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentUpdates
import com.welnemex.android.payment.network.PaymentNetworkService
import com.welnemex.android.payment.persistence.PaymentLocalDataSource
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/** Changes a payment not yet processed; the changed one replaces the stored one. */
class UpdatePaymentUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val paymentLocalDataSource: PaymentLocalDataSource,
    private val paymentNetworkService: PaymentNetworkService,
) {
    suspend fun updatePayment(paymentId: PaymentId, updates: PaymentUpdates): SubmitPaymentResult {
        val userId = UserId(requireCurrentUserUseCase.run().welnemexId)
        val result = paymentNetworkService.updatePayment(userId, paymentId, updates)
        // A DuplicatePayment, SubscriberLocked, BillPayError or Error result leaves the stored
        // payment untouched.
        if (result is SubmitPaymentResult.Success) {
            paymentLocalDataSource.updatePayment(result.payment)
        }
        return result
    }
}
