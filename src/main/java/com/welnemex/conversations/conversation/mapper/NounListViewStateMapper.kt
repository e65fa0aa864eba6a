package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.NounViewState
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounInfo

/**
 * Group flags start false; the use case sets them once the whole timeline is sorted.
 */
fun Noun.toViewState(): NounViewState =
    NounViewState(
        nounInfo = NounInfo(source, type, referenceId, title, details, amount, description),
        nounId = elementId,
        timestamp = timestamp,
        author = author.toViewState(),
        direction = direction,
        status = status,
        firstInGroup = false,
        lastInGroup = false,
    )

fun List<Noun>.toViewState(): List<NounViewState> = map { it.toViewState() }
