package com.welnemex.android.message.model

/**
 * A message from the institution. [content] is HTML; [originallyReadAt] is Int.MIN_VALUE until the
 * message is first read.
 */
data class Message(
    val id: String,
    val title: String,
    val summary: String,
    val content: String,
    val date: Long,
    val read: Boolean,
    val originallyReadAt: Long,
    val syncStatus: MessageSyncStatus,
    val userId: Long,
)
