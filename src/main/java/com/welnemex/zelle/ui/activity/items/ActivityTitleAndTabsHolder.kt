/*
 * Bridges the tab strip in views.tabs to a plain position callback, keeping at most one listener
 * of its own attached at a time, so a holder that is bound again never reports one selection
 * twice.
 */
package com.welnemex.zelle.ui.activity.items

import com.google.android.material.tabs.TabLayout
import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.zelle.ui.databinding.ZelleItemActivityTitleAndTabsBinding

class ActivityTitleAndTabsHolder : CustomViewBindingRecyclerHolder<ZelleItemActivityTitleAndTabsBinding>() {

    private var listener: TabLayout.OnTabSelectedListener? = null

    /** Reports the position of each tab the user selects; null stops reporting. */
    fun setTabSelectedListener(onTabSelected: ((Int) -> Unit)?) {
        // Removes the previous listener first; without this step each new call would add another
        // listener and a single tap would be reported once per call.
        listener?.let { views.tabs.removeOnTabSelectedListener(it) }
        listener = onTabSelected?.let { report ->
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) = report(tab.position)

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            }
        }
        listener?.let { views.tabs.addOnTabSelectedListener(it) }
    }
}
