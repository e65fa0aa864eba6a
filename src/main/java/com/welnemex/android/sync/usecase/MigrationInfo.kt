package com.welnemex.android.sync.usecase

/** What the user is told about a migration and the app to move to. */
data class MigrationInfo(
    val message: String,
    val newPackageName: String
)
