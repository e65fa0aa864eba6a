package com.welnemex.android.payment.network

sealed class PostBillPayEnrollmentResult {
    object Success : PostBillPayEnrollmentResult()

    /** None of the user's accounts can pay bills. */
    object NoEligibleAccounts : PostBillPayEnrollmentResult()

    /** Bill pay refused the enrollment; the message is the server's, for the user. */
    data class BillPayError(val userFriendlyMessage: String) : PostBillPayEnrollmentResult()

    object Failure : PostBillPayEnrollmentResult()
}
