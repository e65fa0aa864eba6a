/*
 * Converts account status, account type and aggregation status enums to and from the exact strings
 * the API sends and expects. Each toApiValue covers every enum constant, and the matching parser
 * maps that string back to the same constant, so a value survives a round trip. Parsing is an
 * exact, case-sensitive match on a nullable String. Anything unmatched, including null, falls back
 * to a default instead of throwing.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountAggregationStatus
import com.welnemex.android.account.model.AccountStatus
import com.welnemex.android.account.model.AccountType

fun AccountStatus.toApiValue(): String = when (this) {
    AccountStatus.UNKNOWN -> "Unknown"
    AccountStatus.CLOSED -> "Closed"
    AccountStatus.DORMANT -> "Dormant"
    AccountStatus.NEW -> "New"
    AccountStatus.RESTRICTED -> "Restricted"
    AccountStatus.REDEEMED -> "Redeemed"
    AccountStatus.MATURED -> "Matured"
    AccountStatus.PAID_OFF -> "Paid off"
    AccountStatus.PAST_DUE -> "Past due"
    AccountStatus.LOST -> "Lost"
    AccountStatus.STOLEN -> "Stolen"
    AccountStatus.AUTHORIZATION_PROHIBITED -> "Authorization prohibited"
    AccountStatus.FROZEN -> "Frozen"
    AccountStatus.INTEREST_ACCRUAL_PROHIBITED -> "Interest accrual prohibited"
}

/**
 * Null or any unrecognised text, for example "closed" in lower case or "Paid Off" with a capital
 * O, yields UNKNOWN, the same result as an explicit "Unknown".
 */
fun String?.toAccountStatus() = when (this) {
    "Closed" -> AccountStatus.CLOSED
    "Dormant" -> AccountStatus.DORMANT
    "New" -> AccountStatus.NEW
    "Restricted" -> AccountStatus.RESTRICTED
    "Redeemed" -> AccountStatus.REDEEMED
    "Matured" -> AccountStatus.MATURED
    "Paid off" -> AccountStatus.PAID_OFF
    "Past due" -> AccountStatus.PAST_DUE
    "Lost" -> AccountStatus.LOST
    "Stolen" -> AccountStatus.STOLEN
    "Authorization prohibited" -> AccountStatus.AUTHORIZATION_PROHIBITED
    "Frozen" -> AccountStatus.FROZEN
    "Interest accrual prohibited" -> AccountStatus.INTEREST_ACCRUAL_PROHIBITED
    "Unknown" -> AccountStatus.UNKNOWN
    else -> AccountStatus.UNKNOWN
}

fun AccountType.toApiValue(): String = when (this) {
    AccountType.UNKNOWN -> "Unknown"
    AccountType.DEPOSIT -> "Deposit"
    AccountType.LINE_OF_CREDIT -> "Line of Credit"
    AccountType.DEBT -> "Debt"
    AccountType.INVESTMENT -> "Investment"
    AccountType.BILL_PAY -> "Bill Pay"
    AccountType.OTHER -> "Other"
}

/**
 * Spellings must match exactly, such as "Line of Credit" with a capital C and a lower-case "of";
 * anything else, or null, becomes UNKNOWN.
 */
fun String?.toAccountType(): AccountType = when (this) {
    "Unknown" -> AccountType.UNKNOWN
    "Deposit" -> AccountType.DEPOSIT
    "Line of Credit" -> AccountType.LINE_OF_CREDIT
    "Debt" -> AccountType.DEBT
    "Investment" -> AccountType.INVESTMENT
    "Bill Pay" -> AccountType.BILL_PAY
    "Other" -> AccountType.OTHER
    else -> AccountType.UNKNOWN
}

/**
 * Unlike the other parsers, this one falls back to NORMAL, so null or a new status string reads as
 * NORMAL rather than as FAILURE or one of the needs-fixing states.
 */
fun String?.toAccountAggregationStatus() = when (this) {
    "Normal" -> AccountAggregationStatus.NORMAL
    "Needs User Intervention" -> AccountAggregationStatus.NEEDS_FIXED
    "Failure" -> AccountAggregationStatus.FAILURE
    "Needs User Intervention Outside of App" -> AccountAggregationStatus.NEEDS_FIXED_OUTSIDE_APP
    else -> AccountAggregationStatus.NORMAL
}

fun AccountAggregationStatus.toApiValue(): String = when (this) {
    AccountAggregationStatus.NORMAL -> "Normal"
    AccountAggregationStatus.NEEDS_FIXED -> "Needs User Intervention"
    AccountAggregationStatus.FAILURE -> "Failure"
    AccountAggregationStatus.NEEDS_FIXED_OUTSIDE_APP -> "Needs User Intervention Outside of App"
}
