/*
 * Supplies one quick-action model per entry in quickActions, built with the shared display
 * configuration, click listener and row-width flag. Each model is also given the total number of
 * actions.
 */
package com.welnemex.android.dashboard.presentation.account

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.dashboard.view.DashboardDisplayConfiguration

class AccountQuickActionsController(
    val dashboardDisplayConfiguration: DashboardDisplayConfiguration,
    val clickListener: (AccountQuickAction) -> Unit,
    val matchParentWidthRows: Boolean
) : RecyclerController() {

    /**
     * Starts empty. Assigning a new list goes through RebuildProperty.
     */
    var quickActions: List<AccountQuickAction> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<*>> {
        // The Epoxy id is the action's string form, so actions with equal strings get equal ids.
        return quickActions.map {
            QuickActionModel(
                dashboardDisplayConfiguration,
                it,
                clickListener,
                matchParentWidthRows,
                quickActions.size
            ).id(it.toString())
        }
    }
}
