package com.welnemex.android.sync.model

/** The institution's app settings: the lowest allowed app versions and any move to another app. */
data class InstitutionAppInfo(
    val minimumVersions: MinimumVersions?,
    val migration: Migration?
)
