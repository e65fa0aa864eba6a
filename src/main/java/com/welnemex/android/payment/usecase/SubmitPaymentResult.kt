package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.model.Payment

/** The answer to making or changing a payment. */
sealed class SubmitPaymentResult {
    data class Success(val payment: Payment) : SubmitPaymentResult()

    /** The same payee, amount and date were paid already; sending again with allowDuplicate pays anyway. */
    object DuplicatePayment : SubmitPaymentResult()

    data class SubscriberLocked(val userFriendlyMessage: String) : SubmitPaymentResult()

    data class BillPayError(val userFriendlyMessage: String) : SubmitPaymentResult()

    object Error : SubmitPaymentResult()
}
