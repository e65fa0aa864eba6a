/*
 * Outcome of sending money; Success carries the confirmation id, HandledError marks a 401 or 403.
 */
package com.welnemex.zelle.core.payment.network

import com.welnemex.zelle.core.payment.model.PaymentId

sealed class SendPaymentResult {
    data class Success(val confirmationId: PaymentId) : SendPaymentResult()

    object Error : SendPaymentResult()

    object HandledError : SendPaymentResult()
}
