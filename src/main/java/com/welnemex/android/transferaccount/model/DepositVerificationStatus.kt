package com.welnemex.android.transferaccount.model

/** Where an external account stands in its micro-deposit verification. */
enum class DepositVerificationStatus {
    VERIFIED,
    PENDING,
    VERIFICATION_FAILED,
    LOCKED_OUT,
    NOT_RECOGNIZED_BY_CLIENT,
}
