/*
 * The three review states of a deposit account, read from Pending, Approved and Rejected.
 */
package com.welnemex.android.depositaccount.model

enum class DepositAccountStatus {
    PENDING,
    APPROVED,
    REJECTED,
}
