/*
 * Puts messages, alerts and conversations behind one row type, and works out per kind the id, sort
 * time and read flag that the list, its sorting and its filters rely on.
 */
package com.welnemex.android.message.presentation.list

import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.message.model.MessageId
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.timestamp

/**
 * A row of the message list: a message, an alert or a conversation.
 */
sealed class MessageListItem {
    data class Message(val value: com.welnemex.android.message.model.Message) : MessageListItem()

    data class Alert(val value: com.welnemex.android.alert.model.Alert) : MessageListItem()

    data class Conversation(val value: com.welnemex.conversations.conversation.model.Conversation) : MessageListItem()
}

/**
 * Wraps each kind's raw id in its own MessageListItemId case, so a message and an alert with the
 * same raw id still compare unequal.
 */
val MessageListItem.id: MessageListItemId
    get() = when (this) {
        is MessageListItem.Message -> MessageListItemId.MessageId(MessageId(value.id))
        is MessageListItem.Alert -> MessageListItemId.AlertId(AlertId(value.id))
        is MessageListItem.Conversation -> MessageListItemId.ConversationId(value.conversationId)
    }

/**
 * The time the row is sorted by: a conversation's newest element, or 0 while it has none.
 */
val MessageListItem.date: Long
    get() = when (this) {
        is MessageListItem.Message -> value.date
        is MessageListItem.Alert -> value.date
        is MessageListItem.Conversation -> value.mostRecentElement.fold({ 0L }, { it.timestamp().toEpochMilli() })
    }

/**
 * A conversation counts as read only when its unread count is exactly 0; messages and alerts use
 * their stored flag.
 */
val MessageListItem.isRead: Boolean
    get() = when (this) {
        is MessageListItem.Message -> value.read
        is MessageListItem.Alert -> value.read
        is MessageListItem.Conversation -> value.unreadCount == 0
    }

