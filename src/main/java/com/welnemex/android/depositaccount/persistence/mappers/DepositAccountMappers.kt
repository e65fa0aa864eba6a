/*
 * Converts deposit account types and statuses to the integer codes stored in the database and
 * back. Reading a code outside 0 to 2 throws IllegalArgumentException rather than falling back to
 * a default, so every stored code must be one that toDatabase wrote.
 */
package com.welnemex.android.depositaccount.persistence.mappers

import com.welnemex.android.depositaccount.model.DepositAccountStatus
import com.welnemex.android.depositaccount.model.DepositAccountType

/** Database values of deposit accounts; each toX is the inverse of its toDatabase. */

fun Int.toDepositAccountType(): DepositAccountType = when (this) {
    0 -> DepositAccountType.CHECKING
    1 -> DepositAccountType.SAVINGS
    // NOT_RECOGNIZED_BY_CLIENT is stored as 2 like any other value, so it survives a write and a
    // read unchanged.
    2 -> DepositAccountType.NOT_RECOGNIZED_BY_CLIENT
    else -> throw IllegalArgumentException("Corresponding enum does not exist for value $this")
}

/**
 * The when is exhaustive over the enum, so a new constant won't compile here until it gets a code,
 * and the reader above then needs a matching branch.
 */
fun DepositAccountType.toDatabase(): Int = when (this) {
    DepositAccountType.CHECKING -> 0
    DepositAccountType.SAVINGS -> 1
    DepositAccountType.NOT_RECOGNIZED_BY_CLIENT -> 2
}

fun Int.toDepositAccountStatus(): DepositAccountStatus = when (this) {
    0 -> DepositAccountStatus.PENDING
    1 -> DepositAccountStatus.APPROVED
    2 -> DepositAccountStatus.REJECTED
    else -> throw IllegalArgumentException("Corresponding enum does not exist for value $this")
}

fun DepositAccountStatus.toDatabase(): Int = when (this) {
    DepositAccountStatus.PENDING -> 0
    DepositAccountStatus.APPROVED -> 1
    DepositAccountStatus.REJECTED -> 2
}
