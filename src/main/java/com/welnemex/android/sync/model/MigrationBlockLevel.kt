package com.welnemex.android.sync.model

/** How strongly a migration blocks the app: not at all, suggested, or required. */
enum class MigrationBlockLevel {
    NONE,
    SOFT,
    HARD
}
