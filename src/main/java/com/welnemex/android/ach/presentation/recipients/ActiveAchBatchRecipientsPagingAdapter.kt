/*
 * Shows the paged recipient rows of an active batch through RowActiveAchBatchRecipientBinding. The
 * holder is an inner class so that it can reach the count callback. Rows are identified by their
 * recipient's record id and rebind whenever their display model differs in any field.
 */
package com.welnemex.android.ach.presentation.recipients

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.ach.databinding.RowActiveAchBatchRecipientBinding
import com.welnemex.android.common.ui.welnemex.setThemedIcon
import com.welnemex.android.common.ui.welnemex.setThemedText

/**
 * Each bound row reports the server's total recipient count, so the header follows the latest page.
 */
class ActiveAchBatchRecipientsPagingAdapter(
    private val onTotalRecipientCountUpdated: (Long) -> Unit,
) : PagingDataAdapter<ActiveAchBatchRecipientDisplayModel, ActiveAchBatchRecipientsPagingAdapter.ViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowActiveAchBatchRecipientBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item, such as a placeholder, leaves the holder as it was.
        getItem(position)?.let(holder::bind)
    }

    inner class ViewHolder(private val binding: RowActiveAchBatchRecipientBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ActiveAchBatchRecipientDisplayModel) {
            // This runs on every bind, scrolling included, so the callback may receive the same
            // count many times and holds the value from the row bound last.
            onTotalRecipientCountUpdated(item.totalRecipientCount)
            binding.statusIcon.setThemedIcon(item.icon)
            binding.recipientName.setThemedText(item.name)
            binding.accountNumber.setThemedText(item.maskedAccountNumber)
            binding.routingNumber.setThemedText(item.routingNumber)
            binding.amount.setThemedText(item.amount)
            binding.transactionType.setThemedText(item.transactionType)
            // GONE rather than INVISIBLE, so a row without a divider reserves no space for it.
            binding.bottomDivider.visibility = if (item.showBottomDivider) View.VISIBLE else View.GONE
        }
    }

    private object Diff : DiffUtil.ItemCallback<ActiveAchBatchRecipientDisplayModel>() {
        override fun areItemsTheSame(oldItem: ActiveAchBatchRecipientDisplayModel, newItem: ActiveAchBatchRecipientDisplayModel) =
            oldItem.recipient.recordId == newItem.recipient.recordId

        override fun areContentsTheSame(oldItem: ActiveAchBatchRecipientDisplayModel, newItem: ActiveAchBatchRecipientDisplayModel) =
            oldItem == newItem
    }
}
