/*
 * Converts account enums to and from the integers stored in the database. Each enum has a
 * toDatabaseValue built on an exhaustive when. The matching Int reader finds a constant by running
 * that same function over every constant, so each mapping is written once and an unmapped integer
 * yields a fixed fallback.
 */
package com.welnemex.android.database.account

import com.welnemex.android.account.model.AccountAggregationStatus
import com.welnemex.android.account.model.AccountStatus
import com.welnemex.android.account.model.AccountType

/**
 * The integers stored in the account table's apiType column (0 is UNKNOWN, as after
 * AccountTable's type migration). Keep toAccountType the inverse.
 */
fun AccountType.toDatabaseValue(): Int = when (this) {
    AccountType.UNKNOWN -> 0
    AccountType.DEPOSIT -> 1
    AccountType.LINE_OF_CREDIT -> 2
    AccountType.DEBT -> 3
    AccountType.INVESTMENT -> 4
    AccountType.BILL_PAY -> 5
    AccountType.OTHER -> 6
}

/**
 * Example: 4 gives INVESTMENT, and 7 or -1 give UNKNOWN. The lookup walks the constants in
 * declaration order, so if two constants ever shared a number the earlier one would win.
 */
fun Int.toAccountType(): AccountType = fromDatabaseValue(AccountType::toDatabaseValue, AccountType.UNKNOWN)

/**
 * The when has no else branch, so adding a constant fails to compile until it gets a number here;
 * the reader then finds it with no other change.
 */
fun AccountAggregationStatus.toDatabaseValue(): Int = when (this) {
    AccountAggregationStatus.NORMAL -> 0
    AccountAggregationStatus.NEEDS_FIXED -> 1
    AccountAggregationStatus.FAILURE -> 2
    AccountAggregationStatus.NEEDS_FIXED_OUTSIDE_APP -> 3
}

/**
 * Integers outside 0..3 read as NORMAL, since this enum's fallback is NORMAL rather than an
 * unknown value.
 */
fun Int.toAccountAggregationStatus(): AccountAggregationStatus =
    fromDatabaseValue(AccountAggregationStatus::toDatabaseValue, AccountAggregationStatus.NORMAL)

fun AccountStatus.toDatabaseValue(): Int = when (this) {
    AccountStatus.UNKNOWN -> 0
    AccountStatus.CLOSED -> 1
    AccountStatus.DORMANT -> 2
    AccountStatus.NEW -> 3
    AccountStatus.RESTRICTED -> 4
    AccountStatus.REDEEMED -> 5
    AccountStatus.MATURED -> 6
    AccountStatus.PAID_OFF -> 7
    AccountStatus.PAST_DUE -> 8
    AccountStatus.LOST -> 9
    AccountStatus.STOLEN -> 10
    AccountStatus.AUTHORIZATION_PROHIBITED -> 11
    AccountStatus.FROZEN -> 12
    AccountStatus.INTEREST_ACCRUAL_PROHIBITED -> 13
}

/**
 * 12 reads as FROZEN; 14 or any other unmapped integer reads as UNKNOWN.
 */
fun Int.toAccountStatus(): AccountStatus = fromDatabaseValue(AccountStatus::toDatabaseValue, AccountStatus.UNKNOWN)

/**
 * The value whose stored integer is this one, or the fallback for an integer no value maps to.
 */
private inline fun <reified E : Enum<E>> Int.fromDatabaseValue(toDatabaseValue: (E) -> Int, fallback: E): E =
    enumValues<E>().firstOrNull { toDatabaseValue(it) == this } ?: fallback
