/*
 * Turns the history's deposits into recycler rows. Assigning deposits stores the list,
 * createModels maps each entry to a DepositModel, and each model binds its fields into a holder
 * whose views bindView looks up first. A row tap passes that deposit's id to the constructor's
 * callback.
 */
package com.welnemex.android.ensenta.history.list.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.history.common.view.setDisplayDepositStatus
import com.welnemex.android.ensenta.model.DepositId

/**
 * One row per deposit of the history; a tap hands the deposit's id on.
 */
class DepositHistoryListController(
    private val onClickDeposit: (DepositId) -> Unit,
) : RecyclerController() {

    /**
     * Starts empty, so there are no rows until a list is assigned; assignment goes through the
     * RebuildProperty delegate rather than a plain field.
     */
    var deposits: List<DisplayDepositHistoryItem> by RebuildProperty(emptyList())

    /**
     * Each row is keyed by the deposit's string id.
     */
    override fun createModels(): List<RecyclerModel<*>> =
        deposits.map { DepositModel(it, onClickDeposit).id(it.id.id) }

    private class DepositModel(
        val deposit: DisplayDepositHistoryItem,
        val onClick: (DepositId) -> Unit,
    ) : RecyclerModel<DepositModel.Holder>() {
        override fun createNewHolder() = Holder()

        override fun getDefaultLayout() = R.layout.row_ensenta_deposit_history_item

        override fun bind(holder: Holder) {
            holder.date.text = deposit.dateText
            holder.account.text = deposit.maskedAccountNumber
            holder.amount.text = deposit.amountText
            holder.status.setDisplayDepositStatus(deposit.status)
            holder.statusIcon.setDisplayDepositStatus(deposit.status)
            // Set on each bind, so a reused row reports this deposit's id.
            holder.root.setOnClickListener { onClick(deposit.id) }
        }

        /**
         * Equality uses only the deposit, not the click lambda, so models for the same deposit
         * compare equal even when built with a new callback.
         */
        override fun equals(other: Any?) = other is DepositModel && other.deposit == deposit

        override fun hashCode() = deposit.hashCode()

        class Holder : RecyclerHolder() {
            lateinit var root: View
            lateinit var date: TextView
            lateinit var account: TextView
            lateinit var amount: TextView
            lateinit var status: TextView
            lateinit var statusIcon: ImageView

            // Must run before bind, because reading an unset lateinit field throws.
            override fun bindView(itemView: View) {
                root = itemView
                date = itemView.findViewById(R.id.date)
                account = itemView.findViewById(R.id.account)
                amount = itemView.findViewById(R.id.amount)
                status = itemView.findViewById(R.id.status)
                statusIcon = itemView.findViewById(R.id.status_icon)
            }
        }
    }
}
