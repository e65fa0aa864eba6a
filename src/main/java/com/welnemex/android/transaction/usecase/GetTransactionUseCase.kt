/*
 * Reads one transaction from the local data source and returns it unchanged; null comes back when
 * the data source has no such transaction.
 */
package com.welnemex.android.transaction.usecase

import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource

class GetTransactionUseCase(val transactionLocalDataSource: TransactionLocalDataSource) {
    suspend fun run(transactionId: TransactionId): Transaction? {
        return transactionLocalDataSource.readTransaction(transactionId)
    }
}
