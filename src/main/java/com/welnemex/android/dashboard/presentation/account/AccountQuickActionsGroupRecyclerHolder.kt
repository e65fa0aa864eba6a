/*
 * Binds a grid RecyclerView to a quick-actions controller for a grouped dashboard item. The
 * controller and the grid layout manager are created lazily. The layout manager reads recycler's
 * context, so it works only after bindView has assigned recycler.
 */
package com.welnemex.android.dashboard.presentation.account

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.view.DashboardDisplayConfiguration

class AccountQuickActionsGroupRecyclerHolder(
    dashboardDisplayConfiguration: DashboardDisplayConfiguration,
    quickActionClickListener: (AccountQuickAction) -> Unit
) : RecyclerHolder() {

    lateinit var recycler: RecyclerView
    /**
     * Rows are not stretched to match parent width in this grouped use.
     */
    val controller: AccountQuickActionsController by lazy {
        AccountQuickActionsController(
            dashboardDisplayConfiguration,
            quickActionClickListener,
            matchParentWidthRows = false
        )
    }

    /**
     * The column count comes from the configuration's inlined quick-actions setting.
     */
    val layoutManager: GridLayoutManager by lazy {
        GridLayoutManager(recycler.context, dashboardDisplayConfiguration.inlinedQuickActionsColumnCount)
    }

    override fun bindView(itemView: View) {
        recycler = itemView.findViewById(R.id.recycler)
        recycler.layoutManager = layoutManager
        recycler.adapter = controller.adapter
        // Removing the item animator turns off change and move animations for these tiles.
        recycler.itemAnimator = null
        // Adds 8dp of spacing between items, converted to pixels for this context.
        recycler.addItemDecoration(
            EpoxyItemSpacingDecorator(
                ViewUtil.dipToPixels(recycler.context, 8f).toInt()
            )
        )
    }
}
