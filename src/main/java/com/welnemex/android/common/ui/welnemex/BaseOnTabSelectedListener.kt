package com.welnemex.android.common.ui.welnemex

import com.google.android.material.tabs.TabLayout

/**
 * A tab listener that ignores every event; subclasses override the ones they need.
 */
open class BaseOnTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = Unit
    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
