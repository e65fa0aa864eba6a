/*
 * Reads a transaction's notes from local storage, giving an empty string when the transaction is
 * missing or its notes hold no value.
 */
package com.welnemex.android.transaction.usecase

import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource

class GetTransactionNotesUseCase(private val transactionLocalDataSource: TransactionLocalDataSource) {
    suspend fun run(transactionId: TransactionId): String =
        transactionLocalDataSource.readTransaction(transactionId)?.notes?.orNull().orEmpty()
}
