/*
 * Supplies a footer for the transaction search list that holds at most one row, which can show a
 * loading indicator, an error with retry, and a search-more button, each set by its own flag. Each
 * flag is held by a DataSetChangedValue delegate. The item count comes only from those flags, and
 * taps on the row's buttons call the retry and searchMore callbacks passed in.
 */
package com.welnemex.android.transaction.presentation.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.recyclerview.DataSetChangedValue
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.transaction.databinding.RowTransactionSearchListFooterBinding

class TransactionSearchListFooterAdapter(
    private val retry: () -> Unit,
    private val searchMore: () -> Unit,
) : RecyclerView.Adapter<TransactionSearchListLoadStateViewHolder>() {

    var showLoading: Boolean by DataSetChangedValue(false)
    var showError: Boolean by DataSetChangedValue(false)
    var showSearchMore: Boolean by DataSetChangedValue(false)

    override fun onBindViewHolder(holder: TransactionSearchListLoadStateViewHolder, position: Int) {
        holder.views.loading.isVisible = showLoading
        holder.views.error.isVisible = showError
        holder.views.searchMore.isGone = !showSearchMore
        // Listeners are set again on every bind, so a reused holder always calls this adapter's
        // callbacks.
        holder.views.retry.setOnSingleClickListener { retry() }
        holder.views.searchMoreButton.setOnSingleClickListener { searchMore() }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionSearchListLoadStateViewHolder {
        return TransactionSearchListLoadStateViewHolder(
            RowTransactionSearchListFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
        )
    }

    /**
     * With all three flags false the footer has no rows and disappears. If any flag is true there
     * is exactly one row, and several parts can show in it at once.
     */
    override fun getItemCount(): Int = if (showLoading || showError || showSearchMore) {
        1
    } else {
        0
    }
}
