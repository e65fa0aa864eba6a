package com.welnemex.zelle.core.activity.model

import com.welnemex.zelle.core.payment.model.PaymentId as DomainPaymentId
import com.welnemex.zelle.core.request.model.RequestId as DomainRequestId

/** A Zelle activity is a payment or a request, each with its own ids. */
sealed class ActivityId {
    data class PaymentId(val value: String) : ActivityId()

    data class RequestId(val value: String) : ActivityId()
}

fun ActivityId_paymentId(paymentId: DomainPaymentId): ActivityId = ActivityId.PaymentId(paymentId.value)

fun ActivityId_requestId(requestId: DomainRequestId): ActivityId = ActivityId.RequestId(requestId.value)
