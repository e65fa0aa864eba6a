package com.welnemex.android.message.presentation.list

/**
 * The id of a row in the message list: a message, an alert or a conversation.
 */
sealed class MessageListItemId {
    data class MessageId(val value: com.welnemex.android.message.model.MessageId) : MessageListItemId()

    data class AlertId(val value: com.welnemex.android.alert.model.AlertId) : MessageListItemId()

    data class ConversationId(val value: com.welnemex.conversations.conversation.model.ConversationId) : MessageListItemId()
}

fun MessageListItemId_conversationId(value: com.welnemex.conversations.conversation.model.ConversationId): MessageListItemId =
    MessageListItemId.ConversationId(value)
