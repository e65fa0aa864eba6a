/*
 * Binds paged history events into AchBatchRowViewHolder rows, with the processed date in the
 * label. The selected event id and the details-allowed flag live in the adapter and are read on
 * each bind, so changing either one rebinds the whole loaded range. Taps and selectFirstItem pass
 * the row's HistoricalAchBatch to the callback.
 */
package com.welnemex.android.ach.presentation.historical

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.welnemex.android.ach.model.AchBatchHistoryEventId
import com.welnemex.android.ach.model.HistoricalAchBatch
import com.welnemex.android.ach.presentation.AchBatchRowViewHolder

/**
 * The processed batches. A row opens its batch only while viewing history details is allowed; the
 * row of [selectedBatchId] is shown activated (the dual pane's selection).
 */
class HistoricalAchBatchPagingAdapter(
    private val viewHistoryDetailsOnClickListener: (HistoricalAchBatch) -> Unit,
) : PagingDataAdapter<HistoricalAchBatchDisplayModel, AchBatchRowViewHolder>(Diff) {

    private var viewHistoryDetailsEnabled = false

    var selectedBatchId: AchBatchHistoryEventId? = null
        set(value) {
            // A repeated value is ignored. Otherwise every loaded row rebinds, so only the row
            // whose id equals the new value shows activated, and a null value matches no row.
            if (field != value) {
                field = value
                notifyItemRangeChanged(0, itemCount)
            }
        }

    fun setViewHistoryDetailsEnabled(enabled: Boolean) {
        if (viewHistoryDetailsEnabled != enabled) {
            viewHistoryDetailsEnabled = enabled
            notifyItemRangeChanged(0, itemCount)
        }
    }

    /** Opens the first loaded batch, as a tap on it would. */
    fun selectFirstItem() {
        if (viewHistoryDetailsEnabled && itemCount > 0) {
            // peek does not trigger loading, and a null placeholder at position 0 opens nothing.
            peek(0)?.let { viewHistoryDetailsOnClickListener(it.batch) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AchBatchRowViewHolder(parent)

    override fun onBindViewHolder(holder: AchBatchRowViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.name.text = item.name
            holder.label.text = item.processedDate
            holder.bind(item.amount, item.type, item.companyName, item.showDivider, item.id == selectedBatchId, viewHistoryDetailsEnabled) {
                viewHistoryDetailsOnClickListener(item.batch)
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<HistoricalAchBatchDisplayModel>() {
        /**
         * Rows match on their history event id. Any change in the display model, the source batch
         * included, rebinds the row.
         */
        override fun areItemsTheSame(oldItem: HistoricalAchBatchDisplayModel, newItem: HistoricalAchBatchDisplayModel) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: HistoricalAchBatchDisplayModel, newItem: HistoricalAchBatchDisplayModel) =
            oldItem == newItem
    }
}
