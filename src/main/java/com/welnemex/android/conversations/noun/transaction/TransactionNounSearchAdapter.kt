/*
 * Shows paged transaction search results as selectable rows, with a placeholder row for each
 * position whose page has not loaded yet. getItemViewType chooses a view type number from whether
 * getItem returns null, onCreateViewHolder turns that number back into a holder, and
 * onBindViewHolder fills only transaction holders. Each bound row reads selectedTransactions to
 * pick its background and check mark, and reports taps through the clickListener given to the
 * constructor. The adapter never changes the selection itself.
 */
package com.welnemex.android.conversations.noun.transaction

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.DataSetChangedValue
import com.welnemex.android.conversations.R
import com.welnemex.android.conversations.databinding.ItemTransactionNounBinding
import com.welnemex.android.conversations.databinding.RowTransactionNounListPlaceholderBinding
import com.welnemex.android.transaction.TransactionFormatter
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.TransactionId

class TransactionNounSearchAdapter(
    context: Context,
    private val clickListener: (transaction: DisplayTransaction) -> Unit
) : PagingDataAdapter<DisplayTransaction, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Starts empty, so no row is selected until the caller assigns a set. Membership is checked by
     * transaction id alone, unlike the diff identity, which also compares the account id.
     */
    var selectedTransactions: Set<TransactionId> by DataSetChangedValue(setOf())

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<DisplayTransaction>() {
            // Two items are the same row only when both the account id and the transaction id
            // match, so equal transaction ids under different accounts count as different rows.
            override fun areItemsTheSame(
                oldItem: DisplayTransaction,
                newItem: DisplayTransaction,
            ): Boolean =
                oldItem.account.id == newItem.account.id && oldItem.transaction.id == newItem.transaction.id

            // Uses DisplayTransaction's equals; when it returns false for the same row, the row is
            // rebound with the new item.
            override fun areContentsTheSame(
                oldItem: DisplayTransaction,
                newItem: DisplayTransaction,
            ): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Created once from the constructor context and shared by every transaction row.
     */
    private val formatter: TransactionFormatter = TransactionFormatter(context)

    private class PlaceholderNounHolder(views: RowTransactionNounListPlaceholderBinding) :
        RecyclerView.ViewHolder(views.root)

    inner class TransactionNounHolder(private val binding: ItemTransactionNounBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(displayTransaction: DisplayTransaction) {
            // Selection is looked up on each bind, so a recycled holder does not keep the
            // highlight or check state of the row it showed before.
            val isSelected = selectedTransactions.contains(displayTransaction.transaction.id)
            binding.apply {
                val transactionAmountView = transactionAmount
                val transactionNameView = transactionName
                val dateAndAccountView = dateAndAccount

                formatter.withStatus(displayTransaction.transaction.pendingStatus)
                    .withTransactionName(transactionNameView, displayTransaction.transaction)
                    .withAmountForTransaction(transactionAmountView, displayTransaction)
                    .withDateAndAccount(
                        dateAndAccountView,
                        displayTransaction.transaction.date,
                        displayTransaction.account.name
                    )
                    .bind()

                // Both branches set a color, so a recycled view always gets the color for its
                // current item; for example, a selected row resolves
                // secondary_content_background_color from the theme.
                itemView.setBackgroundColor(
                    itemView.context.getColorIntFromAttr(when (isSelected) {
                        true -> R.attr.secondary_content_background_color
                        false -> R.attr.primary_content_background_color
                    }))

                checkedIcon.apply {
                    // Set before isChecked so the state of the newly bound row is applied without
                    // animating.
                    shouldAnimate = false
                    isChecked = isSelected
                }

                // The listener is replaced on every bind, so a recycled view reports the
                // transaction it now shows rather than an earlier one.
                clickableView.setOnClickListener {
                    clickListener.invoke(displayTransaction)
                }
            }
        }
    }

    private enum class ViewType {
        PLACEHOLDER,
        TRANSACTION
    }

    /**
     * Must stay the inverse of toViewType, because onCreateViewHolder decodes the number produced
     * by getItemViewType: TRANSACTION becomes 1, and 1 turns back into TRANSACTION.
     */
    private fun ViewType.toInt(): Int =
        when (this) {
            ViewType.PLACEHOLDER -> 0
            ViewType.TRANSACTION -> 1
        }

    /**
     * Any number other than 0 or 1 throws IllegalArgumentException, so a new ViewType needs a case
     * in both mappings.
     */
    private fun Int.toViewType(): ViewType =
        when (this) {
            0 -> ViewType.PLACEHOLDER
            1 -> ViewType.TRANSACTION
            else -> throw IllegalArgumentException("Invalid ViewType value: $this")
        }

    override fun getItemViewType(position: Int): Int {
        // PagingDataAdapter returns null for positions whose data is not loaded yet, and those
        // positions get the placeholder layout.
        val isLoadingPlaceholder = getItem(position) == null
        return when(isLoadingPlaceholder) {
            true -> ViewType.PLACEHOLDER
            false -> ViewType.TRANSACTION
        }.toInt()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType.toViewType()) {
            ViewType.PLACEHOLDER -> {
                PlaceholderNounHolder(
                    RowTransactionNounListPlaceholderBinding.inflate(layoutInflater, parent, false)
                )
            }
            ViewType.TRANSACTION -> {
                TransactionNounHolder(
                    ItemTransactionNounBinding.inflate(layoutInflater, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder positions have null items, so binding stops here and the inflated
        // placeholder layout stays as it is. A non-null item that lands in a placeholder holder is
        // also left unbound by the when below.
        val transaction = getItem(position) ?: return

        when (holder) {
            is TransactionNounHolder -> holder.bind(transaction)
        }
    }
}
