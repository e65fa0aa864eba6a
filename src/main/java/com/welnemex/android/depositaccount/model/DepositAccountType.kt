package com.welnemex.android.depositaccount.model

/**
 * The kind of account a remote deposit pays into.
 */
enum class DepositAccountType {
    CHECKING,
    SAVINGS,
    NOT_RECOGNIZED_BY_CLIENT,
}
