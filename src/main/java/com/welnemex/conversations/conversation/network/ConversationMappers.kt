package com.welnemex.conversations.conversation.network

import arrow.core.Option
import com.welnemex.conversations.attachment.network.NetworkAttachment
import com.welnemex.conversations.attachment.network.toDomain
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedForm
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.network.toDomain
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.NetworkUserType
import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.autoReply.network.NetworkAutoReply
import com.welnemex.conversations.autoReply.network.toDomain
import com.welnemex.conversations.choosenoun.network.NetworkChooseNoun
import com.welnemex.conversations.choosenoun.network.toDomain
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.MostRecentElement
import com.welnemex.conversations.conversation.model.MostRecentElement_attachment
import com.welnemex.conversations.conversation.model.MostRecentElement_authenticatedForm
import com.welnemex.conversations.conversation.model.MostRecentElement_authenticatedFormSubmission
import com.welnemex.conversations.conversation.model.MostRecentElement_autoReply
import com.welnemex.conversations.conversation.model.MostRecentElement_chooseNoun
import com.welnemex.conversations.conversation.model.MostRecentElement_deletion
import com.welnemex.conversations.conversation.model.MostRecentElement_message
import com.welnemex.conversations.conversation.model.MostRecentElement_noun
import com.welnemex.conversations.deletion.network.NetworkDeletedElement
import com.welnemex.conversations.deletion.network.toDomain
import com.welnemex.conversations.message.network.NetworkMessage
import com.welnemex.conversations.message.network.toDomain
import com.welnemex.conversations.noun.network.NetworkNoun
import com.welnemex.conversations.noun.network.toDomain
import java.time.Instant

/**
 * Convert [ConversationOverview] to [com.welnemex.conversations.conversation.model.ConversationOverview], only including enterprise users
 */
fun ConversationOverview.toDomain(userId: UserId): com.welnemex.conversations.conversation.model.ConversationOverview =
    com.welnemex.conversations.conversation.model.ConversationOverview(
        conversationId = ConversationId(conversationId),
        mostRecentElement = Option.fromNullable(mostRecentElement).map { it.toDomain(userId) },
        agents = participants
            .filter { it.userId.userType == NetworkUserType.ENTERPRISE }
            .map { it.userDetails.toDomain(UserId(it.userId.id)) },
        agentJoinTimes = participants
            .filter { it.userId.userType == NetworkUserType.ENTERPRISE }
            .associate {
                // The join timestamp is read as epoch milliseconds, so 1500 becomes an Instant 1.5
                // seconds after the epoch. associate keeps the last entry when a user id repeats,
                // whereas the agents list would keep every copy. The ENTERPRISE filter is written
                // twice, once for agents and once here, so both must change together to keep
                // agents and their join times aligned.
                UserId(it.userId.id) to Instant.ofEpochMilli(it.conversationJoinTimestamp)
            },
        unreadCount = unreadMessageCount,
        startedBy = UserId(startedByUserId.id)
    )

/**
 * Convert [NetworkMostRecentElement] to [MostRecentElement]
 */
private fun NetworkMostRecentElement.toDomain(currentUserId: UserId): MostRecentElement =
    when (this) {
        is NetworkMostRecentElement_NetworkMessage -> MostRecentElement_message(this.value.toDomain(currentUserId))
        is NetworkMostRecentElement_NetworkAttachment -> MostRecentElement_attachment(this.value.toDomain(currentUserId))
        is NetworkMostRecentElement_NetworkChooseNoun -> MostRecentElement_chooseNoun(this.value.toDomain())
        is NetworkMostRecentElement_NetworkNoun -> MostRecentElement_noun(this.value.toDomain(currentUserId))
        is NetworkMostRecentElement_NetworkDeletedElement -> MostRecentElement_deletion(this.value.toDomain(currentUserId))
        is NetworkMostRecentElement_NetworkAuthenticatedForm -> MostRecentElement_authenticatedForm(this.value.toDomain())
        is NetworkMostRecentElement_NetworkAuthenticatedFormSubmission -> MostRecentElement_authenticatedFormSubmission(this.value.toDomain())
        is NetworkMostRecentElement_NetworkAutoReply -> MostRecentElement_autoReply(this.value.toDomain())
    }

/**
 * Convert the [ConsumerConversationDetails.history] items that are stored to [MostRecentElement]s, in the history's order
 */
fun ConsumerConversationDetails.historyToDomain(currentUserId: UserId): List<MostRecentElement> =
    history.mapNotNull {
        // Dispatch is on the runtime class of each item. Null entries, and the UserJoined and
        // UserLeft objects that the deserializer does produce but that have no branch here, fall
        // to else and are removed by mapNotNull. So the result can be shorter than history. For
        // example, [Message, UserJoined, null, Noun] becomes [message, noun] with order kept.
        when (it) {
            is NetworkMessage -> MostRecentElement_message(it.toDomain(currentUserId))
            is NetworkAttachment -> MostRecentElement_attachment(it.toDomain(currentUserId))
            is NetworkChooseNoun -> MostRecentElement_chooseNoun(it.toDomain())
            is NetworkNoun -> MostRecentElement_noun(it.toDomain(currentUserId))
            is NetworkDeletedElement -> MostRecentElement_deletion(it.toDomain(currentUserId))
            is NetworkAuthenticatedForm -> MostRecentElement_authenticatedForm(it.toDomain())
            is NetworkAuthenticatedFormSubmission -> MostRecentElement_authenticatedFormSubmission(it.toDomain())
            is NetworkAutoReply -> MostRecentElement_autoReply(it.toDomain())
            else -> null
        }
    }
