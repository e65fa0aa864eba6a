/*
 * Turns a DepositDetailsViewState into a summary row followed by one row per check, for a recycler
 * list. setData stores the state, and createModels reads it back to build the models. Each model
 * binds its display fields into a holder, and the holder's bindView must look up the views first.
 * The only shared state is the stored view state, and a check tap goes straight to the
 * constructor's callback with that check's id.
 */
package com.welnemex.android.ensenta.history.details.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.history.common.view.setDisplayDepositStatus
import com.welnemex.android.ensenta.model.DepositItemId

/**
 * The deposit's summary first, then one row per check; a check row tap hands its id on.
 */
class DepositDetailsController(
    private val onClickDepositItem: (DepositItemId) -> Unit,
) : RecyclerController() {

    /**
     * Starts as null, so any models built before setData are an empty list; assignment goes
     * through the RebuildProperty delegate rather than a plain field.
     */
    private var viewState: DepositDetailsViewState? by RebuildProperty(null)

    fun setData(viewState: DepositDetailsViewState) {
        this.viewState = viewState
    }

    override fun createModels(): List<RecyclerModel<*>> {
        // Nothing shows until a view state is set; the state's selected item plays no part in the
        // rows.
        val details = viewState?.depositDetails ?: return emptyList()
        // The summary's key is fixed, and each check is keyed from its deposit id and item number.
        // For example, deposit D7 with two checks gives the keys summary, (D7, 1) and (D7, 2).
        return listOf(SummaryModel(details).id("summary")) + details.items.map { item ->
            ItemModel(item, onClickDepositItem).id(item.id.depositId.id, item.id.itemNumber.toLong())
        }
    }

    /**
     * As a data class, its equality follows the details, so a summary built again from unchanged
     * details compares equal.
     */
    private data class SummaryModel(val details: DisplayDepositDetails) : RecyclerModel<SummaryModel.Holder>() {
        override fun createNewHolder() = Holder()

        override fun getDefaultLayout() = R.layout.row_ensenta_deposit_details_summary

        override fun bind(holder: Holder) {
            val context = holder.amount.context
            holder.amount.text = details.currentAmountText
            holder.date.text = details.dateText
            holder.account.text = details.maskedAccountNumber
            holder.numberOfChecks.text = details.numberOfChecksText.provideString(context)
            // The receipt and note rows collapse (GONE) when their value is null; the mapper turns
            // a blank note into null, so a blank note is hidden too.
            holder.receiptNumber.visibility = if (details.receiptNumber != null) View.VISIBLE else View.GONE
            holder.receiptNumber.text = details.receiptNumber?.let { context.getString(R.string.receipt_number, it) }
            holder.note.visibility = if (details.note != null) View.VISIBLE else View.GONE
            holder.note.text = details.note
            holder.status.setDisplayDepositStatus(details.status)
            holder.statusIcon.setDisplayDepositStatus(details.status)
        }

        class Holder : RecyclerHolder() {
            lateinit var amount: TextView
            lateinit var date: TextView
            lateinit var account: TextView
            lateinit var numberOfChecks: TextView
            lateinit var receiptNumber: TextView
            lateinit var note: TextView
            lateinit var status: TextView
            lateinit var statusIcon: ImageView

            /**
             * Must run before bind, because the fields are lateinit and reading one before it is
             * set throws.
             */
            override fun bindView(itemView: View) {
                amount = itemView.findViewById(R.id.amount)
                date = itemView.findViewById(R.id.date)
                account = itemView.findViewById(R.id.account)
                numberOfChecks = itemView.findViewById(R.id.number_of_checks)
                receiptNumber = itemView.findViewById(R.id.receipt_number)
                note = itemView.findViewById(R.id.note)
                status = itemView.findViewById(R.id.status)
                statusIcon = itemView.findViewById(R.id.status_icon)
            }
        }
    }

    private class ItemModel(
        val item: DisplayDepositDetails.DisplayDepositItem,
        val onClick: (DepositItemId) -> Unit,
    ) : RecyclerModel<ItemModel.Holder>() {
        override fun createNewHolder() = Holder()

        override fun getDefaultLayout() = R.layout.row_ensenta_deposit_item

        override fun bind(holder: Holder) {
            holder.title.text = item.titleText.provideString(holder.title.context)
            holder.amount.text = item.amountText
            holder.status.setDisplayDepositStatus(item.status)
            holder.statusIcon.setDisplayDepositStatus(item.status)
            // Set on each bind, so a reused row's old listener is replaced and the row reports
            // this item's id.
            holder.root.setOnClickListener { onClick(item.id) }
        }

        /**
         * Equality and hash use only the item, not the click lambda, so models for the same item
         * compare equal even when built with a new callback.
         */
        override fun equals(other: Any?) = other is ItemModel && other.item == item

        override fun hashCode() = item.hashCode()

        class Holder : RecyclerHolder() {
            lateinit var root: View
            lateinit var title: TextView
            lateinit var amount: TextView
            lateinit var status: TextView
            lateinit var statusIcon: ImageView

            override fun bindView(itemView: View) {
                root = itemView
                title = itemView.findViewById(R.id.title)
                amount = itemView.findViewById(R.id.amount)
                status = itemView.findViewById(R.id.status)
                statusIcon = itemView.findViewById(R.id.status_icon)
            }
        }
    }
}
