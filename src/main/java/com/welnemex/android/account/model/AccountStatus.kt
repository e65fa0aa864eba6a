/*
 * Names fourteen states an account can be in; declaration order fixes each one's ordinal.
 */
package com.welnemex.android.account.model

enum class AccountStatus {
    UNKNOWN,
    CLOSED,
    DORMANT,
    NEW,
    RESTRICTED,
    REDEEMED,
    MATURED,
    PAID_OFF,
    PAST_DUE,
    LOST,
    STOLEN,
    AUTHORIZATION_PROHIBITED,
    FROZEN,
    INTEREST_ACCRUAL_PROHIBITED,
}
