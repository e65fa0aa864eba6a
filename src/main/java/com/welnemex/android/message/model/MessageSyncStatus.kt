package com.welnemex.android.message.model

/**
 * A local change to a message that the next sync still has to send.
 */
enum class MessageSyncStatus {
    NONE,
    UPDATED,
    PENDING_DELETION,
}
