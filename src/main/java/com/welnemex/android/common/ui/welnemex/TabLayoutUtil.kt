/*
 * Turns a lambda into a tab listener that forwards only tab selection events.
 */
package com.welnemex.android.common.ui.welnemex

import com.google.android.material.tabs.TabLayout

fun TabLayout.addOnTabSelectedListener(listener: (TabLayout.Tab) -> Unit) {
  addOnTabSelectedListener(object : BaseOnTabSelectedListener() {
    override fun onTabSelected(tab: TabLayout.Tab) = listener(tab)
  })
}
