/*
 * Identifies one item in the message center as an alert, a conversation or a message, as a sealed
 * class with one data subclass for each. The base class returns null from all three getters, and
 * each subclass overrides only the getter for its own kind. The nullable-receiver extensions are
 * built on these getters, so they can ask what kind an item is, or get its conversation id,
 * without casting, and a null item answers false or null. The lowercase factory functions build
 * each variant typed as the base class.
 */
package com.welnemex.android.message

import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.message.model.MessageId
import com.welnemex.conversations.conversation.model.ConversationId

/**
 * A null receiver gives false, as do isMessage and isConversation below.
 */
val MessageItemId?.isAlert get() = this?.getAlertId() != null

val MessageItemId?.isMessage get() = this?.getMessageId() != null

val MessageItemId?.isConversation get() = this?.getConversationId() != null

fun MessageItemId?.conversationIdIfPresent(): ConversationId? = this?.getConversationId()

/**
 * Returns the wrapped id's raw string for any variant. Because the when covers the sealed class
 * without an else, a new variant must be added here.
 */
fun MessageItemId.idString(): String =
  when (this) {
    is MessageItemId_AlertId -> this.value.id
    is MessageItemId_ConversationId -> this.value.id
    is MessageItemId_MessageId -> this.value.id
  }

/**
 * The message center item to show: an alert, a conversation or a message.
 */
sealed class MessageItemId {
    open fun getAlertId(): AlertId? = null

    open fun getMessageId(): MessageId? = null

    open fun getConversationId(): ConversationId? = null
}

data class MessageItemId_AlertId(val value: AlertId) : MessageItemId() {
    override fun getAlertId(): AlertId = value
}

data class MessageItemId_ConversationId(val value: ConversationId) : MessageItemId() {
    override fun getConversationId(): ConversationId = value
}

data class MessageItemId_MessageId(val value: MessageId) : MessageItemId() {
    override fun getMessageId(): MessageId = value
}

/**
 * Returns the base type, so callers do not depend on the concrete subclass.
 */
fun MessageItemId_alertId(value: AlertId): MessageItemId = MessageItemId_AlertId(value)

fun MessageItemId_conversationId(value: ConversationId): MessageItemId = MessageItemId_ConversationId(value)

fun MessageItemId_messageId(value: MessageId): MessageItemId = MessageItemId_MessageId(value)
