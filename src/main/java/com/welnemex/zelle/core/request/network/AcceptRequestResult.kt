/*
 * Outcome of accepting a request: the new payment's id, HandledError for Unauthorized, or Error.
 */
package com.welnemex.zelle.core.request.network

import com.welnemex.zelle.core.payment.model.PaymentId

sealed class AcceptRequestResult {
    data class Success(val paymentId: PaymentId) : AcceptRequestResult()

    object Error : AcceptRequestResult()

    object HandledError : AcceptRequestResult()
}
