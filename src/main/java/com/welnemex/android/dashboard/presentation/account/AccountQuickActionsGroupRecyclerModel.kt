/*
 * Recycler row hosting the quick actions grid. The holder is created with the display
 * configuration and click listener, and each bind hands the current action list to the holder's
 * controller.
 */
package com.welnemex.android.dashboard.presentation.account

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.view.DashboardDisplayConfiguration

/**
 * The quick actions as a grid card, beside the inlined account on multipane screens.
 */
data class AccountQuickActionsGroupRecyclerModel(
    val dashboardDisplayConfiguration: DashboardDisplayConfiguration,
    val quickActions: List<AccountQuickAction>,
    val quickActionClickListener: (AccountQuickAction) -> Unit,
) : RecyclerModel<AccountQuickActionsGroupRecyclerHolder>() {

    /**
     * Configuration and listener are given only when a holder is created; bind passes the action
     * list alone.
     */
    override fun createNewHolder() =
        AccountQuickActionsGroupRecyclerHolder(dashboardDisplayConfiguration, quickActionClickListener)

    override fun getDefaultLayout() = R.layout.row_dashboard_quick_actions_group

    override fun bind(holder: AccountQuickActionsGroupRecyclerHolder) {
        holder.controller.quickActions = quickActions
    }
}
