/*
 * Turns the list of similar transactions into one recycler row per entry, in list order, with each
 * row keyed by its transaction id.
 */
package com.welnemex.android.transaction.presentation.details

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.transaction.model.SimilarDisplayTransaction

internal class SimilarTransactionsController : RecyclerController() {

    /**
     * Starts as an empty list, so no rows are built until a list is assigned.
     */
    var transactions by RebuildProperty(emptyList<SimilarDisplayTransaction>())

    override fun createModels(): List<RecyclerModel<*>> = transactions.map { transaction ->
        SimilarTransactionRecyclerModel(transaction)
            .id(transaction.transactionId.id)
    }
}
