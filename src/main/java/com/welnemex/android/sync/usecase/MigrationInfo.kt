package com.welnemex.android.sync.usecase

/** What the user is told about a migration and the app to move to. */
data class MigrationInfo(
    val migrationMessage: String,
    val storeUri: String
) {
    val message: String
        get() = migrationMessage

    /** The package name of the app to move to (its store listing is the way there). */
    val newPackageName: String
        get() = storeUri
}
