package com.welnemex.android.payment.usecase

sealed class DeletePaymentResult {
    object Success : DeletePaymentResult()

    /** The bill pay subscriber is locked; the message is the server's, for the user. */
    data class SubscriberLocked(val userFriendlyMessage: String) : DeletePaymentResult()

    /** Bill pay refused the cancel; the message is the server's, for the user. */
    data class BillPayError(val userFriendlyMessage: String) : DeletePaymentResult()

    object Error : DeletePaymentResult()
}
