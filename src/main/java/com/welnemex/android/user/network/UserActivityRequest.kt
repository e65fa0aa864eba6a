package com.welnemex.android.user.network

/** Something the user did in the app, [occurredAt] in epoch milliseconds. */
data class UserActivityRequest(
    val activityType: UserActivityType,
    val method: UserActivityMethod,
    val occurredAt: Long
)
