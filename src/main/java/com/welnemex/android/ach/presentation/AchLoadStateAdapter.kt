/*
 * Supplies the header or footer rows for a paged RecyclerView list: an error load state gets a row
 * whose retry button invokes the supplied retry lambda, and every other state gets a plain
 * indicator row. getStateViewType and onCreateViewHolder make the same Error check, so the view
 * type chosen always matches the layout inflated.
 */
package com.welnemex.android.ach.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.ach.R
import com.welnemex.android.ach.databinding.RowActiveListLoadStateBinding
import com.welnemex.android.ach.databinding.RowActiveListLoadStateErrorBinding

internal class AchLoadStateAdapter(
    private val retry: () -> Unit,
) : LoadStateAdapter<RecyclerView.ViewHolder>() {

    /**
     * Rows carry no per-state data, so binding is a no-op and a recycled holder needs no update.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) = Unit

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (loadState is LoadState.Error) {
            val views = RowActiveListLoadStateErrorBinding.inflate(inflater, parent, false)
            return PagingErrorIndicatorViewHolder(views)
        } else {
            val views = RowActiveListLoadStateBinding.inflate(inflater, parent, false)
            return PagingIndicatorViewHolder(views)
        }
    }

    override fun getStateViewType(loadState: LoadState): Int {
        return if (loadState is LoadState.Error) {
            R.layout.row_active_list_load_state_error
        } else {
            R.layout.row_active_list_load_state
        }
    }

    inner class PagingIndicatorViewHolder(views: RowActiveListLoadStateBinding) : RecyclerView.ViewHolder(views.root)
    /**
     * Inner so the click listener, attached once when the holder is created, can reach retry.
     */
    inner class PagingErrorIndicatorViewHolder(views: RowActiveListLoadStateErrorBinding) : RecyclerView.ViewHolder(views.root) {
        init {
            views.retryButton.setOnClickListener { retry() }
        }
    }
}
