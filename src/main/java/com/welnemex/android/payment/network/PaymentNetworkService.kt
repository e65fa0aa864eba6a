/*
 * Declares the suspending payment calls the app makes to the server for a given user. Creating,
 * updating and deleting payments are answered by result types that name specific refusals. Loading
 * a payee's delivery options returns an Either whose Left holds the failure.
 */
package com.welnemex.android.payment.network

import arrow.core.Either
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentUpdates
import com.welnemex.android.payment.usecase.DeletePaymentResult
import com.welnemex.android.payment.usecase.SubmitPaymentResult
import com.welnemex.android.user.model.UserId

interface PaymentNetworkService {
    suspend fun createPayment(userId: UserId, updates: PaymentUpdates): SubmitPaymentResult

    suspend fun updatePayment(userId: UserId, paymentId: PaymentId, updates: PaymentUpdates): SubmitPaymentResult

    suspend fun deletePayment(userId: UserId, paymentId: PaymentId): DeletePaymentResult

    /** The days and rush choices a payment to the payee may take. */
    suspend fun getAvailableDeliveryOptions(userId: UserId, payeeId: PayeeId): Either<Throwable, AvailableDeliveryOptions>
}
