package com.welnemex.android.transaction.presentation.list

import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.transaction.databinding.RowTransactionSearchListFooterBinding

/**
 * The footer row under a transaction list: loading, error with retry, and search further back.
 */
class TransactionSearchListLoadStateViewHolder(
    val views: RowTransactionSearchListFooterBinding,
) : RecyclerView.ViewHolder(views.root)
