/*
 * Converts a dip count to pixels for the given context, with toInt dropping any fractional part.
 */
package com.welnemex.android.dashboard.view

import android.content.Context
import com.welnemex.android.common.ui.ViewUtil

internal class DashboardDisplayConfigurationCalculateQuickActionWidthDips(private val context: Context) : (Int) -> Int {
    override fun invoke(dips: Int): Int = ViewUtil.dipToPixels(context, dips).toInt()
}
