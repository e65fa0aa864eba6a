/*
 * Feeds paged, grouped search results into a RecyclerView, choosing one of four row layouts by
 * each item's position in its group, or a placeholder row when paging has no item loaded at that
 * position. getItemViewType turns the item's group position into the ViewType enum and then into
 * an int. onCreateViewHolder turns that int back into the enum and inflates the matching binding,
 * and onBindViewHolder hands the item to the holder's populate. The inner holders read the
 * adapter's context, clickListener and selectedTransaction, so every bound row shares the same
 * selection state. Only rows that start a group, or stand alone in one, get a header label.
 */
package com.welnemex.android.transaction.presentation.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.recyclerview.DataSetChangedValue
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.TransactionUtil
import com.welnemex.android.transaction.databinding.ModelTransactionListFirstInGroupBinding
import com.welnemex.android.transaction.databinding.ModelTransactionListLastInGroupBinding
import com.welnemex.android.transaction.databinding.ModelTransactionListMiddleOfGroupBinding
import com.welnemex.android.transaction.databinding.ModelTransactionListOnlyInGroupBinding
import com.welnemex.android.transaction.databinding.RowTransactionListPlaceholderBinding
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.view.populateForSearch
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.utils.DateUtil

/**
 * clickListener receives the tapped row's transaction id together with its account id.
 * diffCallback lets paging updates match and rebind individual rows.
 */
class PagedSearchTransactionListAdapter(
    val context: Context,
    val clickListener: (TransactionId, AccountId) -> Unit
) : PagingDataAdapter<GroupedSearchTransaction, RecyclerView.ViewHolder>(PagedSearchTransactionListAdapter.diffCallback) {

    /**
     * Each populate compares its row's transaction id with this value to pass a selected flag to
     * populateForSearch, and null matches no row.
     */
    var selectedTransaction: TransactionId? by DataSetChangedValue(null)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        viewType.asViewType().constructHolder(parent)

    /**
     * A null item means the row is not loaded yet, so it maps to PLACEHOLDER, which is -1. For
     * example, a FIRST_IN_GROUP item yields 1, which onCreateViewHolder turns back into a
     * FirstInGroupHolder.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position)
            ?.groupPositionType.let { it?.asViewType() ?: ViewType.PLACEHOLDER }
            .asInt()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders fail this check and keep their inflated layout. Any other holder
        // type was chosen from a non-null item, so the item is read with !! here.
        if (holder is PagedSearchTransactionListHolder) {
            val item: GroupedSearchTransaction? = getItem(position)
            holder.populate(item!!)
        }
    }

    private fun GroupedSearchTransaction.GroupPositionType.asViewType() =
        when (this) {
            GroupedSearchTransaction.GroupPositionType.ONLY_IN_GROUP -> ViewType.ONLY_IN_GROUP
            GroupedSearchTransaction.GroupPositionType.FIRST_IN_GROUP -> ViewType.FIRST_IN_GROUP
            GroupedSearchTransaction.GroupPositionType.MIDDLE_OF_GROUP -> ViewType.MIDDLE_OF_GROUP
            GroupedSearchTransaction.GroupPositionType.LAST_IN_GROUP -> ViewType.LAST_IN_GROUP
        }

    private fun ViewType.asInt() =
        when (this) {
            ViewType.PLACEHOLDER -> -1
            ViewType.ONLY_IN_GROUP -> 0
            ViewType.FIRST_IN_GROUP -> 1
            ViewType.MIDDLE_OF_GROUP -> 2
            ViewType.LAST_IN_GROUP -> 3
        }

    /**
     * Reverses asInt, so both functions must change together. An int outside -1..3 has no layout
     * and throws.
     */
    private fun Int.asViewType() =
        when (this) {
            -1 -> ViewType.PLACEHOLDER
            0 -> ViewType.ONLY_IN_GROUP
            1 -> ViewType.FIRST_IN_GROUP
            2 -> ViewType.MIDDLE_OF_GROUP
            3 -> ViewType.LAST_IN_GROUP
            else -> {
                throw IllegalArgumentException("Invalid type value: $this")
            }
        }

    /**
     * Each binding is inflated with attachToParent set to false, because RecyclerView attaches the
     * row itself.
     */
    private fun ViewType.constructHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (this) {
            ViewType.PLACEHOLDER ->
                PlaceholderSearchTransactionListHolder(
                    RowTransactionListPlaceholderBinding.inflate(inflater, parent, false)
                )
            ViewType.ONLY_IN_GROUP ->
                OnlyInGroupHolder(
                    ModelTransactionListOnlyInGroupBinding.inflate(inflater, parent, false)
                )
            ViewType.FIRST_IN_GROUP ->
                FirstInGroupHolder(
                    ModelTransactionListFirstInGroupBinding.inflate(inflater, parent, false)
                )
            ViewType.MIDDLE_OF_GROUP ->
                MiddleOfGroupHolder(
                    ModelTransactionListMiddleOfGroupBinding.inflate(inflater, parent, false)
                )
            ViewType.LAST_IN_GROUP ->
                LastInGroupHolder(
                    ModelTransactionListLastInGroupBinding.inflate(inflater, parent, false)
                )
        }
    }

    /**
     * Pending is checked first, so a pending transaction dated today still shows the pending
     * label. Today's date gets the capitalized today string, and any other date is formatted with
     * its day of week in UTC.
     */
    private fun createGroupLabel(transaction: Transaction): String =
        when {
            TransactionUtil.isTransactionPending(transaction.pendingStatus) -> {
                context.getString(R.string.pending)
            }
            // This matches only when transaction.date equals the time value of today's date with
            // the time part removed, as returned by DateUtil.
            DateUtil.getTimelessDateFromToday().time == transaction.date -> {
                context.getString(R.string.today).capitalize()
            }
            else -> {
                DateFormatUtil.getSingleDateFormatWithDayOfWeekUTC(transaction.date)
            }
        }

    /**
     * Holds only the placeholder layout and has no populate, so onBindViewHolder leaves it
     * untouched.
     */
    private class PlaceholderSearchTransactionListHolder(
        views: RowTransactionListPlaceholderBinding
    ) : RecyclerView.ViewHolder(views.root)

    /**
     * This is an inner class so that populate can use the adapter's clickListener,
     * selectedTransaction and createGroupLabel.
     */
    inner class OnlyInGroupHolder(
        val views: ModelTransactionListOnlyInGroupBinding
    ) : PagedSearchTransactionListHolder(views.root) {
        override fun populate(item: GroupedSearchTransaction) {
            // The listener is set again on every bind because the holder is reused for other
            // items. The lambda captures this item's transaction id and account id.
            views.rowContent.root.setOnSingleClickListener {
                clickListener(item.displayTransaction.transaction.id, item.displayTransaction.account.id)
            }
            // A row that is alone in its group shows the header itself.
            views.header.text = createGroupLabel(item.displayTransaction.transaction)
            views.rowContent.populateForSearch(
                item.displayTransaction,
                selectedTransaction == item.displayTransaction.transaction.id
            )
        }
    }

    inner class FirstInGroupHolder(
        val views: ModelTransactionListFirstInGroupBinding
    ) : PagedSearchTransactionListHolder(views.root) {
        override fun populate(item: GroupedSearchTransaction) {
            views.rowContent.root.setOnSingleClickListener {
                clickListener(item.displayTransaction.transaction.id, item.displayTransaction.account.id)
            }
            views.header.text = createGroupLabel(item.displayTransaction.transaction)

            views.rowContent.populateForSearch(
                item.displayTransaction,
                selectedTransaction == item.displayTransaction.transaction.id
            )
        }
    }

    /**
     * Only the ONLY_IN_GROUP and FIRST_IN_GROUP holders set a header, so middle and last rows show
     * only the transaction content.
     */
    inner class MiddleOfGroupHolder(
        val views: ModelTransactionListMiddleOfGroupBinding
    ) : PagedSearchTransactionListHolder(views.root) {
        override fun populate(item: GroupedSearchTransaction) {
            views.rowContent.root.setOnSingleClickListener {
                clickListener(item.displayTransaction.transaction.id, item.displayTransaction.account.id)
            }
            views.rowContent.populateForSearch(
                item.displayTransaction,
                selectedTransaction == item.displayTransaction.transaction.id
            )
        }
    }

    inner class LastInGroupHolder(
        val views: ModelTransactionListLastInGroupBinding
    ) : PagedSearchTransactionListHolder(views.root) {
        override fun populate(item: GroupedSearchTransaction) {
            views.rowContent.root.setOnSingleClickListener {
                clickListener(item.displayTransaction.transaction.id, item.displayTransaction.account.id)
            }
            views.rowContent.populateForSearch(
                item.displayTransaction,
                selectedTransaction == item.displayTransaction.transaction.id
            )
        }
    }

    /**
     * This is the common type checked in onBindViewHolder, and every layout that shows a
     * transaction extends it.
     */
    abstract class PagedSearchTransactionListHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        abstract fun populate(item: GroupedSearchTransaction)
    }

    private enum class ViewType {
        PLACEHOLDER, ONLY_IN_GROUP, FIRST_IN_GROUP, MIDDLE_OF_GROUP, LAST_IN_GROUP
    }

    companion object {
        /**
         * Two items are the same row only when both the account id and the transaction id match,
         * so equal transaction ids under different accounts stay distinct. Contents compare the
         * whole item with equals, so any field change, such as the group position, rebinds the
         * row.
         */
        val diffCallback: DiffUtil.ItemCallback<GroupedSearchTransaction> = object : DiffUtil.ItemCallback<GroupedSearchTransaction>() {
            override fun areItemsTheSame(oldItem: GroupedSearchTransaction, newItem: GroupedSearchTransaction): Boolean =
                oldItem.displayTransaction.account.id == newItem.displayTransaction.account.id &&
                    oldItem.displayTransaction.transaction.id == newItem.displayTransaction.transaction.id

            override fun areContentsTheSame(oldItem: GroupedSearchTransaction, newItem: GroupedSearchTransaction): Boolean =
                oldItem == newItem
        }
    }
}
