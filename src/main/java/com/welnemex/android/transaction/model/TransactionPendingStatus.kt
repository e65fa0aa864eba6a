package com.welnemex.android.transaction.model

/**
 * INSTITUTION_PENDING: pending at the institution. WELNEMEX_PENDING: made in this app and not yet
 * seen at the institution. RECONCILED: was pending and has posted. NEVER_PENDING: posted directly.
 */
enum class TransactionPendingStatus {
    NEVER_PENDING,
    INSTITUTION_PENDING,
    WELNEMEX_PENDING,
    RECONCILED,
}
