package com.welnemex.android.message

import com.welnemex.conversations.conversation.model.ConversationId

/**
 * These accept a null id and report false for it instead of throwing.
 */
val MessageItemId?.isAlert get() = this?.getAlertId() != null

val MessageItemId?.isMessage get() = this?.getMessageId() != null

val MessageItemId?.isConversation get() = this?.getConversationId() != null

fun MessageItemId?.conversationIdIfPresent(): ConversationId? = this?.getConversationId()

/**
 * Returns the raw id only, so the string does not record which kind of id it came from.
 */
fun MessageItemId.idString(): String =
  when (this) {
    is MessageItemId_AlertId -> this.value.id
    is MessageItemId_ConversationId -> this.value.id
    is MessageItemId_MessageId -> this.value.id
  }
