/*
 * Turns paged GroupedTransaction items into RecyclerView rows. Each loaded item gets one of four
 * grouped layouts chosen by its group position, and a not-yet-loaded item gets a placeholder row.
 * getItemViewType maps the group position to a ViewType and then to an Int, and onCreateViewHolder
 * maps that Int back to inflate the matching holder. The holder's populate writes a header for
 * rows that open a group, then fills the shared row content through populateItem. The selection,
 * running-balance type and formatter settings are read by every row at bind time, and
 * amountFormatter must be set before any loaded row is bound.
 */
package com.welnemex.android.transaction.presentation.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.recyclerview.DataSetChangedValue
import com.welnemex.android.institution.model.RunningBalanceType
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.TransactionUtil
import com.welnemex.android.transaction.databinding.ModelTransactionListFirstInGroupBinding
import com.welnemex.android.transaction.databinding.ModelTransactionListLastInGroupBinding
import com.welnemex.android.transaction.databinding.ModelTransactionListMiddleOfGroupBinding
import com.welnemex.android.transaction.databinding.ModelTransactionListOnlyInGroupBinding
import com.welnemex.android.transaction.databinding.RowTransactionListPlaceholderBinding
import com.welnemex.android.transaction.databinding.TransactionListRowContentBinding
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.presentation.list.GroupedTransaction.GroupPositionType
import com.welnemex.android.transaction.view.populate
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.utils.DateUtil
import java.text.DecimalFormat

/**
 * The click callback receives only the transaction id. The holders are inner classes, so they read
 * the adapter's current settings each time a row is bound.
 */
class PagedTransactionListAdapter(
    val context: Context,
    val transactionClickListener: (TransactionId) -> Unit
) : PagingDataAdapter<GroupedTransaction, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The row whose transaction id equals this value is bound as selected; null selects no row.
     */
    var selectedTransactionId: TransactionId? by DataSetChangedValue(null)

    var runningBalanceType: RunningBalanceType? by DataSetChangedValue(null)

    /**
     * This must be non-null before any loaded row binds, because populateItem dereferences it with
     * !!.
     */
    var amountFormatter: DecimalFormat? by DataSetChangedValue(null)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return constructHolder(viewType.asViewType(), parent)
    }

    /**
     * Paging returns null for positions not yet loaded. Those positions get the placeholder type,
     * -1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val type = item?.groupPositionType?.asViewType() ?: ViewType.PLACEHOLDER
        return type.asInt()
    }

    /**
     * Placeholder holders are not PagedTransactionListHolder and are skipped. The !! therefore
     * only runs for holders created from a loaded item's view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PagedTransactionListHolder) {
            holder.populate(getItem(position)!!)
        }
    }

    /**
     * Pending status is checked before the date, so a pending transaction dated today still reads
     * as pending. Otherwise the date is compared exactly with today's timeless date value. If it
     * does not match, the date is formatted with its weekday in UTC.
     */
    private fun createGroupLabel(transaction: Transaction): String {
        return if (TransactionUtil.isTransactionPending(transaction.pendingStatus))
            context.getString(R.string.pending)
        else if (DateUtil.getTimelessDateFromToday().time == transaction.date) {
            context.getString(R.string.today).capitalize()
        } else DateFormatUtil.getSingleDateFormatWithDayOfWeekUTC(transaction.date)
    }

    private fun GroupPositionType.asViewType() = when (this) {
        GroupPositionType.ONLY_IN_GROUP -> ViewType.ONLY_IN_GROUP
        GroupPositionType.FIRST_IN_GROUP -> ViewType.FIRST_IN_GROUP
        GroupPositionType.MIDDLE_OF_GROUP -> ViewType.MIDDLE_OF_GROUP
        GroupPositionType.LAST_IN_GROUP -> ViewType.LAST_IN_GROUP
    }

    /**
     * These integers must mirror Int.asViewType below one to one. A mismatch makes
     * onCreateViewHolder throw or inflate the wrong layout.
     */
    private fun ViewType.asInt() = when (this) {
        ViewType.PLACEHOLDER -> -1
        ViewType.ONLY_IN_GROUP -> 0
        ViewType.FIRST_IN_GROUP -> 1
        ViewType.MIDDLE_OF_GROUP -> 2
        ViewType.LAST_IN_GROUP -> 3
    }

    /**
     * Any value outside -1..3 throws, so only view types produced by asInt are accepted.
     */
    private fun Int.asViewType() = when (this) {
        -1 -> ViewType.PLACEHOLDER
        0 -> ViewType.ONLY_IN_GROUP
        1 -> ViewType.FIRST_IN_GROUP
        2 -> ViewType.MIDDLE_OF_GROUP
        3 -> ViewType.LAST_IN_GROUP
        else -> throw IllegalArgumentException("Invalid type value: $this")
    }

    /**
     * Each layout is inflated with attachToRoot false, so RecyclerView attaches it itself while
     * using the parent's layout params.
     */
    private fun constructHolder(type: ViewType, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (type) {
            ViewType.PLACEHOLDER -> PlaceholderTransactionListHolder(RowTransactionListPlaceholderBinding.inflate(inflater, parent, false))
            ViewType.ONLY_IN_GROUP -> OnlyInGroupHolder(ModelTransactionListOnlyInGroupBinding.inflate(inflater, parent, false))
            ViewType.FIRST_IN_GROUP -> FirstInGroupHolder(ModelTransactionListFirstInGroupBinding.inflate(inflater, parent, false))
            ViewType.MIDDLE_OF_GROUP -> MiddleOfGroupHolder(ModelTransactionListMiddleOfGroupBinding.inflate(inflater, parent, false))
            ViewType.LAST_IN_GROUP -> LastInGroupHolder(ModelTransactionListLastInGroupBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * All four grouped layouts share this row content; they differ only in whether a header is
     * shown.
     */
    private fun populateItem(views: TransactionListRowContentBinding, item: GroupedTransaction) {
        views.populate(
            item.transaction,
            item.tags,
            item.transaction.id == selectedTransactionId,
            runningBalanceType,
            amountFormatter!!
        ) { transactionClickListener(item.transaction.id) }
    }

    abstract class PagedTransactionListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun populate(item: GroupedTransaction)
    }

    /**
     * Only-in-group and first-in-group rows start a group, so they carry the header label.
     */
    inner class OnlyInGroupHolder(val views: ModelTransactionListOnlyInGroupBinding) : PagedTransactionListHolder(views.root) {

        override fun populate(item: GroupedTransaction) {
            views.header.text = createGroupLabel(item.transaction)
            populateItem(views.rowContent, item)
        }
    }

    inner class FirstInGroupHolder(val views: ModelTransactionListFirstInGroupBinding) : PagedTransactionListHolder(views.root) {

        override fun populate(item: GroupedTransaction) {
            views.header.text = createGroupLabel(item.transaction)
            populateItem(views.rowContent, item)
        }
    }

    /**
     * Middle and last rows have no header and fill only the row content.
     */
    inner class MiddleOfGroupHolder(val views: ModelTransactionListMiddleOfGroupBinding) : PagedTransactionListHolder(views.root) {

        override fun populate(item: GroupedTransaction) {
            populateItem(views.rowContent, item)
        }
    }

    inner class LastInGroupHolder(val views: ModelTransactionListLastInGroupBinding) : PagedTransactionListHolder(views.root) {

        override fun populate(item: GroupedTransaction) {
            populateItem(views.rowContent, item)
        }
    }

    /**
     * Binds nothing; it stays on screen until paging supplies the item for that position.
     */
    private class PlaceholderTransactionListHolder(views: RowTransactionListPlaceholderBinding) : RecyclerView.ViewHolder(views.root)

    private enum class ViewType {
        PLACEHOLDER, ONLY_IN_GROUP, FIRST_IN_GROUP, MIDDLE_OF_GROUP, LAST_IN_GROUP
    }

    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<GroupedTransaction>() {

            // Identity is the transaction id, so a transaction whose group position changes is
            // still treated as the same row.
            override fun areItemsTheSame(oldItem: GroupedTransaction, newItem: GroupedTransaction) =
                oldItem.transaction.id == newItem.transaction.id

            // Data class equality also compares group position and tags. A change in either one
            // counts as changed content, and the row is bound again.
            override fun areContentsTheSame(oldItem: GroupedTransaction, newItem: GroupedTransaction) =
                oldItem == newItem
        }
    }
}
