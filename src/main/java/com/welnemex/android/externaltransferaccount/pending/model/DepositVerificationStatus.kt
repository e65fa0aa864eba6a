package com.welnemex.android.externaltransferaccount.pending.model

/**
 * Where the micro-deposit check of a pending external account stands.
 */
enum class DepositVerificationStatus {
    PENDING,
    VERIFICATION_FAILED,
    LOCKED_OUT,
    NOT_RECOGNIZED_BY_CLIENT,
}
