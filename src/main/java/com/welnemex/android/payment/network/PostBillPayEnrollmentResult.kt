package com.welnemex.android.payment.network

sealed class PostBillPayEnrollmentResult {
    object Success : PostBillPayEnrollmentResult()

    object Failure : PostBillPayEnrollmentResult()
}
