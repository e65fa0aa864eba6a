package com.welnemex.zelle.ui.activity

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.zelle.core.activity.model.ActivityId
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState

/** One activity row: who, what happened, and how much. */
data class ActivityItem(
    val activityId: ActivityId,
    val avatarViewState: AvatarViewState,
    val name: StringProvider,
    val description: StringProvider,
    val amount: StringProvider,
)
