/*
 * Turns the current list of DisplayDeposit values into recycler models for the card's deposit
 * list. An empty list yields one placeholder model. Otherwise each deposit becomes one row model
 * that carries its formatted fields and the shared click listener.
 */
package com.welnemex.android.dashboard.presentation.deposit

import android.content.Context

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.presentation.DashboardCardEmptyModel
import com.welnemex.android.deposit.DisplayDeposit
import com.welnemex.android.deposit.formattedAmount
import com.welnemex.android.deposit.formattedDate
import com.welnemex.android.deposit.id
import com.welnemex.android.deposit.name
import com.welnemex.android.deposit.statusColor
import com.welnemex.android.deposit.statusIcon
import com.welnemex.android.deposit.statusText
import com.welnemex.android.deposit.model.DepositId

/**
 * List controller for "Deposits" card on dashboard.
 */
class DepositDashboardCardListController(
    val context: Context,
    val clickListener: (DepositId) -> Unit,
) : RecyclerController() {

    /**
     * This list is set by DepositDashboardCardModel.bind for large cards. It starts empty, so the
     * placeholder shows until a list is given.
     */
    var deposits by RebuildProperty<List<DisplayDeposit>>(emptyList())

    override fun createModels(): List<RecyclerModel<*>> {
        // With no deposits, the list holds a single placeholder row under the fixed id EMPTY, so
        // the card shows a message instead of an empty area.
        return if (deposits.count() == 0) {
            listOf(
                DashboardCardEmptyModel(
                    iconResId = R.drawable.icon_deposit_24,
                    textResId = R.string.no_recent_deposits,
                ).id(EMPTY),
            )
        } else {
            // Each row is keyed by its deposit's id value; for example, three deposits give three
            // rows keyed by their three ids.
            deposits.map {
                DepositDashboardCardListItemModel(
                    id = it.id(),
                    statusColor = it.statusColor(),
                    name = it.name(context),
                    amount = it.formattedAmount(),
                    date = it.formattedDate(),
                    status = it.statusText(),
                    icon = it.statusIcon(),
                    clickListener = clickListener,
                ).id(it.id().id)
            }
        }
    }

    companion object {
        private const val EMPTY = "Empty"
    }
}
