/*
 * Builds a fresh Conversation from a single latest element, taking its id from whichever element
 * variant is given.
 */
package com.welnemex.conversations.conversation

import arrow.core.none
import arrow.core.some
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.MostRecentElement
import com.welnemex.conversations.conversation.model.MostRecentElement_Attachment
import com.welnemex.conversations.conversation.model.MostRecentElement_AuthenticatedForm
import com.welnemex.conversations.conversation.model.MostRecentElement_AuthenticatedFormSubmission
import com.welnemex.conversations.conversation.model.MostRecentElement_AutoReply
import com.welnemex.conversations.conversation.model.MostRecentElement_ChooseNoun
import com.welnemex.conversations.conversation.model.MostRecentElement_Deletion
import com.welnemex.conversations.conversation.model.MostRecentElement_Message
import com.welnemex.conversations.conversation.model.MostRecentElement_Noun

interface ConversationCreator {
    /**
     * The element becomes both the conversation's id source and its wrapped most recent element.
     * The other fields start empty or default: none, empty list and map, zero, Open status and
     * false.
     */
    fun createConversation(mostRecentElement: MostRecentElement): Conversation =
        Conversation(
            mostRecentElement.conversationId,
            none(),
            mostRecentElement.some(),
            emptyList(),
            emptyMap(),
            0,
            ConversationStatus.Open,
            none(),
            false,
            none(),
        )

    /**
     * The when has no else branch, so it must cover every MostRecentElement subtype. A new subtype
     * without a branch here stops this from compiling. As a private member it is hidden from
     * implementers, which inherit createConversation as is.
     */
    private val MostRecentElement.conversationId: ConversationId
        get() = when (this) {
            is MostRecentElement_Message -> value.conversationId
            is MostRecentElement_Attachment -> value.conversationId
            is MostRecentElement_ChooseNoun -> value.conversationId
            is MostRecentElement_Noun -> value.conversationId
            is MostRecentElement_Deletion -> value.conversationId
            is MostRecentElement_AuthenticatedForm -> value.conversationId
            is MostRecentElement_AuthenticatedFormSubmission -> value.conversationId
            is MostRecentElement_AutoReply -> value.conversationId
        }
}
