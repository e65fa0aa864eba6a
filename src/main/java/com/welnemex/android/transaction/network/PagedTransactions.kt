/*
 * Bundles one page of transactions with tag lists keyed by transaction id.
 */
package com.welnemex.android.transaction.network

import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionId

data class PagedTransactions(
    val transactions: List<Transaction>,
    val tags: Map<TransactionId, List<String>>,
)
