package com.welnemex.android.message.presentation.list

/**
 * The kinds of rows the message list can be narrowed to.
 */
enum class FilterMessagesBy {
    ALL,
    UNREAD,
    MESSAGES,
    ALERTS,
    CONVERSATIONS;

    fun matches(item: MessageListItem): Boolean = when (this) {
        ALL -> true
        UNREAD -> !item.isRead
        MESSAGES -> item is MessageListItem.Message
        ALERTS -> item is MessageListItem.Alert
        CONVERSATIONS -> item is MessageListItem.Conversation
    }
}
