/*
 * Binds paged active batches into shared AchBatchRowViewHolder rows. Two pieces of adapter state
 * are read at bind time: the selected id and whether details may open. Each setter therefore
 * rebinds every loaded row when its value changes. A tap and selectFirstItem both hand the row's
 * ActiveAchBatch to the constructor callback.
 */
package com.welnemex.android.ach.presentation.active

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.welnemex.android.ach.model.AchBatchId
import com.welnemex.android.ach.model.ActiveAchBatch
import com.welnemex.android.ach.presentation.AchBatchRowViewHolder

/**
 * The active batches. A row opens its batch only while viewing batch details is allowed; the row
 * of [selectedBatchId] is shown activated (the dual pane's selection).
 */
class ActiveAchBatchPagingAdapter(
    private val viewActiveBatchDetailsOnClickListener: (ActiveAchBatch) -> Unit,
) : PagingDataAdapter<ActiveAchBatchDisplayModel, AchBatchRowViewHolder>(Diff) {

    private var viewBatchDetailsEnabled = false

    var selectedBatchId: AchBatchId? = null
        set(value) {
            // An equal value skips the rebind. A change rebinds all rows, so the previously
            // selected row loses its activated state and the new one gains it.
            if (field != value) {
                field = value
                notifyItemRangeChanged(0, itemCount)
            }
        }

    fun setViewBatchDetailsEnabled(enabled: Boolean) {
        if (viewBatchDetailsEnabled != enabled) {
            viewBatchDetailsEnabled = enabled
            notifyItemRangeChanged(0, itemCount)
        }
    }

    /** Opens the first loaded batch, as a tap on it would. */
    fun selectFirstItem() {
        // peek reads the item without triggering a page load; a placeholder yields null, and
        // nothing opens.
        if (viewBatchDetailsEnabled && itemCount > 0) {
            peek(0)?.let { viewActiveBatchDetailsOnClickListener(it.batch) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AchBatchRowViewHolder(parent)

    override fun onBindViewHolder(holder: AchBatchRowViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.name.text = item.name
            holder.label.setText(item.status)
            holder.label.setTextColor(item.statusTextColor)
            // A null chip background becomes 0, which clears any background left from an earlier
            // binding of this holder.
            holder.label.setBackgroundResource(item.statusChipBackground ?: 0)
            // The clickable flag is captured at bind time, so a new enabled value reaches rows
            // only through the rebind in setViewBatchDetailsEnabled.
            holder.bind(item.amount, item.type, item.companyName, item.showDivider, item.id == selectedBatchId, viewBatchDetailsEnabled) {
                viewActiveBatchDetailsOnClickListener(item.batch)
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<ActiveAchBatchDisplayModel>() {
        override fun areItemsTheSame(oldItem: ActiveAchBatchDisplayModel, newItem: ActiveAchBatchDisplayModel) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ActiveAchBatchDisplayModel, newItem: ActiveAchBatchDisplayModel) =
            oldItem == newItem
    }
}
