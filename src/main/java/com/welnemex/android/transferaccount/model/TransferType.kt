package com.welnemex.android.transferaccount.model

/** What a transfer into a loan pays: the regular payment, or the principal or interest alone. */
enum class TransferType {
    REGULAR_PAYMENT,
    PRINCIPAL_PAYMENT,
    INTEREST_PAYMENT,
    NOT_RECOGNIZED_BY_CLIENT,
}
