/*
 * Holds the full contents of one conversation as lists, one list for each kind of item: messages,
 * attachments, agent joins, noun choices and nouns, deletions, authenticated forms and their
 * submissions, and auto-replies.
 */
package com.welnemex.conversations.conversation.model

import arrow.core.Option
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.noun.model.Noun
import java.time.Instant

/**
 * Here startedBy is a plain UserId, not an Option as in Conversation, so building details requires
 * a known starter. Only readMarker may be absent.
 */
data class ConversationDetails(
    val conversationId: ConversationId,
    val startedBy: UserId,
    val messages: List<Message>,
    val attachments: List<Attachment>,
    val agentsJoined: List<AgentJoined>,
    val chooseNouns: List<ChooseNoun>,
    val nouns: List<Noun>,
    val deletions: List<Deletion>,
    val authenticatedForms: List<AuthenticatedForm>,
    val authenticatedFormSubmissions: List<AuthenticatedFormSubmission>,
    val readMarker: Option<Instant>,
    val autoReplies: List<AutoReply>
)
