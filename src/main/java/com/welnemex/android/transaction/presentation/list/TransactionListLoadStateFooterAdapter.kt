package com.welnemex.android.transaction.presentation.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.transaction.databinding.RowTransactionSearchListFooterBinding

/**
 * Shows, under an account's transactions, that the next page is loading or failed to load; the
 * retry button asks the list to load it again.
 */
class TransactionListLoadStateFooterAdapter(
    private val onRetry: () -> Unit,
) : LoadStateAdapter<TransactionSearchListLoadStateViewHolder>() {

    override fun onBindViewHolder(holder: TransactionSearchListLoadStateViewHolder, loadState: LoadState) {
        holder.views.loading.isVisible = loadState is LoadState.Loading
        holder.views.error.isVisible = loadState is LoadState.Error
        holder.views.searchMore.isVisible = false
        holder.views.retry.setOnSingleClickListener { onRetry() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): TransactionSearchListLoadStateViewHolder =
        TransactionSearchListLoadStateViewHolder(
            RowTransactionSearchListFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
}
