/*
 * Source categories of an account, which toDisplayTypeOrNull maps to display groups.
 */
package com.welnemex.android.account.model

enum class AccountType {
    UNKNOWN,
    DEPOSIT,
    LINE_OF_CREDIT,
    DEBT,
    INVESTMENT,
    BILL_PAY,
    OTHER,
}
