/*
 * Maps deletions into deletion item view states, with the deleted element's author and the deleter
 * taken from the nested deletion record. Both grouping flags are true, so each deletion row forms
 * a group on its own.
 */
package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.DeletionViewState
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.model.ElementType

fun Deletion.toViewState(): DeletionViewState =
    DeletionViewState(
        deletionId = deletionId,
        author = author.toViewState(),
        deleter = deletion.author.toViewState(),
        direction = direction,
        timestamp = timestamp,
        firstInGroup = true,
        lastInGroup = true,
        wasMessage = elementType == ElementType.Message
    )

fun List<Deletion>.toViewState(): List<DeletionViewState> = map { it.toViewState() }
