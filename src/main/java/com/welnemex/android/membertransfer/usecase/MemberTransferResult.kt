package com.welnemex.android.membertransfer.usecase

/** How a member transfer ended; each refusal names the server's reason. */
enum class MemberTransferResult {
    SUCCESS,
    TO_ACCOUNT_VALIDATION_FAILED,
    OVERDUE_LOAN,
    INSUFFICIENT_FUNDS,
    INVALID_TRANSFER_AMOUNT,
    TRANSFER_NOT_ALLOWED,
    INVALID_FROM_ACCOUNT,
    FROM_ACCOUNT_MAX_DEBITS_REACHED,
    /** The server could not say whether the transfer went through. */
    UNABLE_TO_CONFIRM,
    GENERIC_ERROR,
}
