/*
 * Fills a row binding from one SimilarDisplayTransaction; data-class equality compares only that
 * transaction, its sole property.
 */
package com.welnemex.android.transaction.presentation.details

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.transaction.TransactionUtil
import com.welnemex.android.transaction.databinding.RowSimilarTransactionBinding
import com.welnemex.android.transaction.model.SimilarDisplayTransaction
import com.welnemex.android.utils.datetime.singleDateFormat
import java.time.Instant

/**
 * One earlier transaction like the one shown: its date and amount, the amount formatted for the
 * account's type.
 */
data class SimilarTransactionRecyclerModel(
    private val transaction: SimilarDisplayTransaction,
) : ViewBindingRecyclerModel<RowSimilarTransactionBinding>(RowSimilarTransactionBinding::inflate) {

    /**
     * Calls the base bind first, then overwrites both texts, so a recycled row never keeps a
     * previous model's values.
     */
    override fun bind(holder: ViewBindingRecyclerHolder<RowSimilarTransactionBinding>) {
        super.bind(holder)
        // date holds epoch milliseconds; it becomes an Instant before singleDateFormat is applied.
        holder.views.date.text = Instant.ofEpochMilli(transaction.date).singleDateFormat()
        // The formatter is picked by account type and then applied to the BigDecimal amount.
        holder.views.amount.text = TransactionUtil.getAmountDecimalFormat(transaction.accountType).format(transaction.amount)
    }
}
