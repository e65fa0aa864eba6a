/*
 * Shows paged historical ACH batch recipient display models as rows in a RecyclerView. Each bind
 * writes the four themed texts into the inflated row binding and sets the divider's visibility. It
 * also passes the row's total recipient count to the callback given at construction, which lets
 * the screen refresh its header count from the loaded data. The diff callback matches rows by
 * their recipient and redraws them when any display field differs.
 */
package com.welnemex.android.ach.presentation.recipients

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.ach.databinding.RowHistoricalAchBatchRecipientBinding
import com.welnemex.android.common.ui.welnemex.setThemedText

class HistoricalAchBatchRecipientsPagingAdapter(
    private val onTotalRecipientCountUpdated: (Long) -> Unit
) : PagingDataAdapter<HistoricalAchBatchRecipientDisplayModel, HistoricalAchBatchRecipientsPagingAdapter.HistoricalAchBatchRecipientViewHolder>(HistoricalAchBatchRecipientDisplayModelDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoricalAchBatchRecipientViewHolder {
        val binding = RowHistoricalAchBatchRecipientBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* parent = */ parent,
            /* attachToParent = */ false,
        )
        return HistoricalAchBatchRecipientViewHolder(binding = binding)
    }

    override fun onBindViewHolder(holder: HistoricalAchBatchRecipientViewHolder, position: Int) {
        // Paging returns null for a placeholder slot, and such a row is left as it was rather than
        // bound.
        val model = getItem(position) ?: return
        holder.bind(model)
    }

    inner class HistoricalAchBatchRecipientViewHolder(
        private val binding: RowHistoricalAchBatchRecipientBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HistoricalAchBatchRecipientDisplayModel) {
            // The callback fires on every bind, including rebinds while scrolling, so the receiver
            // should tolerate the same count arriving repeatedly.
            onTotalRecipientCountUpdated.invoke(item.totalRecipientCount)
            binding.recipientName.setThemedText(item.name)
            binding.accountNumber.setThemedText(item.maskedAccountNumber)
            binding.amount.setThemedText(item.amount)
            binding.transactionType.setThemedText(item.transactionType)
            binding.bottomDivider.visibility = if (item.showBottomDivider) View.VISIBLE else View.GONE
        }
    }

    companion object HistoricalAchBatchRecipientDisplayModelDiff: DiffUtil.ItemCallback<HistoricalAchBatchRecipientDisplayModel>() {
        override fun areItemsTheSame(
            oldItem: HistoricalAchBatchRecipientDisplayModel,
            newItem: HistoricalAchBatchRecipientDisplayModel,
        ): Boolean = oldItem.recipient == newItem.recipient

        override fun areContentsTheSame(
            oldItem: HistoricalAchBatchRecipientDisplayModel,
            newItem: HistoricalAchBatchRecipientDisplayModel,
        ): Boolean = oldItem == newItem
    }
}
