package com.welnemex.android.sync.model

/** The lowest app version allowed on each platform. */
data class MinimumVersions(
    val android: Int?
)
