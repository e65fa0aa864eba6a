/*
 * Binds one quick action into a button row: the label comes from the action, and the width from
 * the flag or from the display configuration. The holder takes the row's root view as the button,
 * and bind then sets its text, width and click.
 */
package com.welnemex.android.dashboard.presentation.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.view.DashboardDisplayConfiguration

/**
 * One quick action button under the accounts: as wide as its row when [matchParentWidthRows], else
 * of the configuration's quick action width.
 */
data class QuickActionModel(
    val dashboardDisplayConfiguration: DashboardDisplayConfiguration,
    val quickAction: AccountQuickAction,
    val clickListener: (AccountQuickAction) -> Unit,
    val matchParentWidthRows: Boolean,
    val quickActionCount: Int,
) : RecyclerModel<QuickActionModel.Holder>() {

    override fun createNewHolder() = Holder()

    override fun getDefaultLayout() = R.layout.row_dashboard_quick_action

    override fun bind(holder: Holder) {
        val context = holder.button.context
        holder.button.text = when (quickAction) {
            // Both transfer kinds share one label, but the listener still gets the exact action,
            // so they can be told apart.
            AccountQuickAction.Transfer, AccountQuickAction.AggregationTransfer -> context.getString(R.string.transfer)
            AccountQuickAction.Deposit -> context.getString(R.string.deposit)
            AccountQuickAction.Pay -> context.getString(R.string.pay)
            AccountQuickAction.Message -> context.getString(R.string.message)
            AccountQuickAction.Zelle -> context.getString(R.string.zelle)
            is AccountQuickAction.MemberTransfer -> quickAction.title.provideString(context)
            is AccountQuickAction.Documents -> quickAction.title
        }
        // The existing params are changed in place and assigned back, because setting layoutParams
        // is what makes the view lay out again with the new width.
        holder.button.layoutParams = holder.button.layoutParams.apply {
            width = if (matchParentWidthRows) ViewGroup.LayoutParams.MATCH_PARENT else dashboardDisplayConfiguration.quickActionWidth
        }
        holder.button.setOnSingleClickListener { clickListener(quickAction) }
    }

    class Holder : RecyclerHolder() {
        lateinit var button: TextView

        override fun bindView(itemView: View) {
            // The row layout's root must be a TextView; any other root makes this cast throw.
            button = itemView as TextView
        }
    }
}
