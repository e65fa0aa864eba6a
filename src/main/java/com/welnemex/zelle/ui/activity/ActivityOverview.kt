package com.welnemex.zelle.ui.activity

import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.StringProvider

/** The selected tab's activity; null lists mean it has not arrived yet. */
data class ActivityOverview(
    val pendingActivity: List<ActivityItem>?,
    val pastActivity: List<ActivityItem>?,
    val emptyString: StringProvider,
    val emptyCompletedString: StringProvider,
    @DrawableRes val emptyCompletedIcon: Int,
    val tab: Tab,
    val limitPending: Boolean,
)
