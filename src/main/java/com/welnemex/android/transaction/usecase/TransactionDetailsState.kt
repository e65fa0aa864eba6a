/*
 * Bundles the data for showing one transaction's details: the transaction, its institution name,
 * user images, similar transactions with a flag for whether more exist, and two enable switches.
 */
package com.welnemex.android.transaction.usecase

import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.DisplayUserImage
import com.welnemex.android.transaction.model.SimilarDisplayTransaction

data class TransactionDetailsState(
    val displayTransaction: DisplayTransaction,
    val institutionName: String,
    val userImages: List<DisplayUserImage>,
    val isTransactionConversationsEnabled: Boolean,
    val similarDisplayTransactions: List<SimilarDisplayTransaction>,
    val hasMoreSimilarTransactions: Boolean,
    val checkImagesEnabled: Boolean,
)
