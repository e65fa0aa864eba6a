package com.welnemex.android.message.presentation.list

/**
 * Every row of the message center, newest first, and whether the institution offers conversations.
 */
data class MessageListItems(
    val items: List<MessageListItem>,
    val conversationsEnabled: Boolean,
)
