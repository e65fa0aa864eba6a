/*
 * Maps each account type to the display group it is shown under, or to null when it has none.
 */
package com.welnemex.android.account.model

fun AccountType.toDisplayTypeOrNull(): DisplayAccountType? = when (this) {
    AccountType.DEPOSIT -> DisplayAccountType.CASH
    AccountType.LINE_OF_CREDIT -> DisplayAccountType.CREDIT
    AccountType.DEBT -> DisplayAccountType.BORROWED
    AccountType.INVESTMENT -> DisplayAccountType.INVESTMENTS
    // Bill pay, other and unknown accounts have no group, so callers must handle null.
    AccountType.BILL_PAY -> null
    AccountType.OTHER -> null
    AccountType.UNKNOWN -> null
}

/**
 * The groups accounts are shown and filtered by.
 */
enum class DisplayAccountType {
    CASH,
    CREDIT,
    BORROWED,
    INVESTMENTS,
}
