/*
 * Supplies the paging header or footer row for the recipient list. An error state gets a row with
 * a retry button, and every other state gets a plain indicator row. getStateViewType and
 * onCreateViewHolder use the same error check, so each view type matches exactly one holder class.
 */
package com.welnemex.android.ach.presentation.recipients

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.ach.R
import com.welnemex.android.ach.databinding.RowRecipientsLoadStateBinding
import com.welnemex.android.ach.databinding.RowRecipientsLoadStateErrorBinding
import com.welnemex.android.common.ui.setOnSingleClickListener

internal class AchBatchRecipientsLoadStateAdapter(
    private val retry: () -> Unit,
) : LoadStateAdapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder =
        if (loadState is LoadState.Error) {
            val itemView = RowRecipientsLoadStateErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PagingErrorIndicatorViewHolder(itemView)
        } else {
            val itemView = RowRecipientsLoadStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PagingIndicatorViewHolder(itemView)
        }

    /**
     * Rows carry no state-specific data, so each holder is fully set up when it is created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) = Unit

    /**
     * Layout ids serve as view types, which keeps error and indicator holders in separate
     * recycling pools.
     */
    override fun getStateViewType(loadState: LoadState) =
        if (loadState is LoadState.Error) {
            R.layout.row_recipients_load_state_error
        } else {
            R.layout.row_recipients_load_state
        }

    inner class PagingErrorIndicatorViewHolder(views: RowRecipientsLoadStateErrorBinding) :
        RecyclerView.ViewHolder(views.root) {
        init {
            // The retry action is the constructor lambda, so the adapter's owner decides what
            // retrying does.
            views.retryButton.setOnSingleClickListener { retry() }
        }
    }

    inner class PagingIndicatorViewHolder(views: RowRecipientsLoadStateBinding) :
        RecyclerView.ViewHolder(views.root)
}
