/*
 * Renders the activity header as a progress indicator above a row of tabs, which is rebuilt from
 * activityTabs on every bind. The holder's tab-selected listener is cleared first, then the tabs
 * are replaced, and only after that is onClickListener attached; unbind clears the listener again.
 */
package com.welnemex.zelle.ui.activity.items

import android.view.View
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.zelle.ui.activity.ActivityTab
import com.welnemex.zelle.ui.databinding.ZelleItemActivityTitleAndTabsBinding

data class ActivityTitleAndTabsModel(
    val activityLoading: Boolean,
    val activityTabs: List<ActivityTab>,
    val onClickListener: (Int) -> Unit,
) : CustomViewBindingRecyclerModel<ZelleItemActivityTitleAndTabsBinding, ActivityTitleAndTabsHolder>(ZelleItemActivityTitleAndTabsBinding::inflate) {
    override fun createNewHolder() = ActivityTitleAndTabsHolder()

    override fun bind(holder: ActivityTitleAndTabsHolder) {
        super.bind(holder)
        // The listener is cleared before the tabs change, so rebuilding them, which may select
        // one, is not reported to onClickListener as a click.
        holder.setTabSelectedListener(null)

        holder.views.progress.visibility =
            if (activityLoading) {
                View.VISIBLE
            } else {
                View.GONE
            }

        holder.views.tabs.apply {
            removeAllTabs()
            // Each tab goes in at its list index and is selected when its flag is set. For
            // example, [Sent, Received(selected)] places Received at index 1 and selects it.
            activityTabs.forEachIndexed { index, tab ->
                addTab(
                    newTab()
                        .setText(tab.title.provideString(context)),
                    index,
                    tab.selected,
                )
            }
        }

        holder.setTabSelectedListener(onClickListener)
    }

    override fun unbind(holder: ActivityTitleAndTabsHolder) {
        super.unbind(holder)
        // This keeps a recycled holder from calling the lambda of a model that is no longer bound
        // to it.
        holder.setTabSelectedListener(null)
    }
}
