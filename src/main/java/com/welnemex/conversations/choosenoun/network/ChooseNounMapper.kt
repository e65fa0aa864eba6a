/*
 * Converts a network choose-noun into the domain model by wrapping raw ids in typed ids and
 * reading the timestamp as epoch milliseconds.
 */
package com.welnemex.conversations.choosenoun.network

import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.choosenoun.model.ChooseNounId
import com.welnemex.conversations.conversation.model.ConversationId
import java.time.Instant

/**
 * The author comes from userDetails, keyed by the id taken from userId, and entityType becomes the
 * domain type.
 */
fun NetworkChooseNoun.toDomain() = ChooseNoun(
    ChooseNounId(elementId),
    ConversationId(conversationId),
    Instant.ofEpochMilli(timestamp),
    source,
    entityType,
    userDetails.toDomain(UserId(userId.id))
)
