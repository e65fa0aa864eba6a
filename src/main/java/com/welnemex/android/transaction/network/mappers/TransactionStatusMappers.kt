package com.welnemex.android.transaction.network.mappers

import com.welnemex.android.transaction.model.TransactionPendingStatus
import com.welnemex.android.transaction.model.TransactionType

/**
 * The API's "Credit" and "Debit"; anything else is a type this app does not know.
 */
internal fun String?.transactionTypeToDomain(): TransactionType = when (this) {
    "Credit" -> TransactionType.Credit
    "Debit" -> TransactionType.Debit
    else -> TransactionType.NotRecognizedByClient
}

/**
 * The API's "Pending" and "Reconciled"; "Posted" and anything else count as never pending.
 */
internal fun String?.pendingStatusToDomain(): TransactionPendingStatus = when (this) {
    "Pending" -> TransactionPendingStatus.INSTITUTION_PENDING
    "Reconciled" -> TransactionPendingStatus.RECONCILED
    else -> TransactionPendingStatus.NEVER_PENDING
}
