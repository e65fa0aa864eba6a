package com.welnemex.android.sync.event

/** Posted on the bus when the institution asks users to move to another app. */
data class AppMigrationDetectedEvent(
    val mustMigrate: Boolean,
    val message: String,
    val newPackageName: String,
)
