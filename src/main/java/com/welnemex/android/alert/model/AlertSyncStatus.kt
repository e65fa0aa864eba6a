package com.welnemex.android.alert.model

/**
 * A local change to an alert that the next sync still has to send.
 */
enum class AlertSyncStatus {
    NONE,
    UPDATED,
    PENDING_DELETION,
}
