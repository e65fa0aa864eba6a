/*
 * Maps auto replies into auto-reply item view states by copying element id, timestamp and text.
 * Both grouping flags start false, and the list form maps each element in order.
 */
package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AutoReplyViewState

fun AutoReply.toViewState(): AutoReplyViewState =
    AutoReplyViewState(
        elementId = elementId,
        timestamp = timestamp,
        text = text,
        firstInGroup = false,
        lastInGroup = false
    )

fun List<AutoReply>.toViewState(): List<AutoReplyViewState> = map { it.toViewState() }
