package com.welnemex.android.depositaccount.model

/** An enrollment waits on the bank's approval, which can decline it. */
enum class DepositAccountStatus {
    PENDING,
    APPROVED,
    REJECTED,
}
