package com.welnemex.android.transaction.persistence.mappers

import com.welnemex.android.transaction.model.TransactionPendingStatus
import com.welnemex.android.transaction.model.TransactionType

/**
 * The integers stored in the transaction table's type column; toTransactionType is the inverse.
 */
fun toDatabase(type: TransactionType): Int = when (type) {
    TransactionType.Credit -> 0
    TransactionType.Debit -> 1
    TransactionType.NotRecognizedByClient -> 2
}

fun Int.toTransactionType(): TransactionType =
    TransactionType.values().firstOrNull { toDatabase(it) == this } ?: TransactionType.NotRecognizedByClient

/**
 * The integers stored in the pending status column; toTransactionPendingStatus is the inverse.
 */
fun toDatabase(pendingStatus: TransactionPendingStatus): Int = when (pendingStatus) {
    TransactionPendingStatus.NEVER_PENDING -> 0
    TransactionPendingStatus.INSTITUTION_PENDING -> 1
    TransactionPendingStatus.WELNEMEX_PENDING -> 2
    TransactionPendingStatus.RECONCILED -> 3
}

fun Int.toTransactionPendingStatus(): TransactionPendingStatus =
    TransactionPendingStatus.values().firstOrNull { toDatabase(it) == this } ?: TransactionPendingStatus.NEVER_PENDING
