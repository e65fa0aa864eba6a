/*
 * Maps stored ChooseNoun elements to view states one to one, keeping list order. Both group flags
 * start false.
 */
package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.ChooseNounViewState

/**
 * elementId becomes chooseNounId, and the author goes through its own toViewState.
 */
fun ChooseNoun.toViewState(): ChooseNounViewState =
    ChooseNounViewState(
        chooseNounId = elementId,
        timestamp = timestamp,
        source = source,
        type = type,
        author = author.toViewState(),
        firstInGroup = false,
        lastInGroup = false,
    )

fun List<ChooseNoun>.toViewState(): List<ChooseNounViewState> = map { it.toViewState() }
