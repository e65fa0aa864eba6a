/*
 * Converts conversations to and from the stored form. dehydrate flattens a Conversation into a
 * DehydratedConversation, turning Option fields into nullable ones and dropping the most recent
 * element, agents and agent join times. hydrate does the reverse: it takes a stored row plus
 * separately loaded agents, join times and one optional latest item of each kind, and rebuilds the
 * Conversation. The private mostRecentElement picks which of those items becomes the
 * conversation's most recent element, using timestampOf to rank them. When there is no draft,
 * dehydrate stores the epoch as the draft timestamp.
 */
package com.welnemex.conversations.conversation.persistence

import arrow.core.Option
import arrow.core.toOption
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.DehydratedConversation
import com.welnemex.conversations.conversation.model.MostRecentElement
import com.welnemex.conversations.conversation.model.MostRecentElement_attachment
import com.welnemex.conversations.conversation.model.MostRecentElement_authenticatedForm
import com.welnemex.conversations.conversation.model.MostRecentElement_authenticatedFormSubmission
import com.welnemex.conversations.conversation.model.MostRecentElement_autoReply
import com.welnemex.conversations.conversation.model.MostRecentElement_chooseNoun
import com.welnemex.conversations.conversation.model.MostRecentElement_deletion
import com.welnemex.conversations.conversation.model.MostRecentElement_message
import com.welnemex.conversations.conversation.model.MostRecentElement_noun
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.noun.model.Noun
import java.time.Instant

/**
 * Prepare a conversation to be persisted in the local datastore.
 *
 * @receiver The Conversation to be dehydrated. The most recent element is not kept.
 */
fun Conversation.dehydrate() = DehydratedConversation(
	conversationId = conversationId,
	draftMessage = draftMessage.map { it.first },
	draftTimestamp = draftMessage.map { it.second }.orNull() ?: Instant.ofEpochMilli(0),
	unreadCount = unreadCount,
	status = status,
	lastReadDate = readMarker.orNull(),
	isPendingReadMarkSync = isPendingReadMarkerSync,
	startedBy = startedBy.orNull()
)

/**
 * Reconstruct a conversation from a dehydrated conversation and additional necessary model objects
 *
 * @receiver The isolated data to build the Conversation from. This model strips out
 * the most recent element to not persist the item twice (see [dehydrate])
 */
fun hydrate(
	dehydMapped: DehydratedConversation,
	agents: List<Author>,
	agentJoinTimes: Map<UserId, Instant>,
	mostRecentMessage: Option<Message>,
	mostRecentAttachment: Option<Attachment>,
	mostRecentNoun: Option<Noun>,
	mostRecentChooseNoun: Option<ChooseNoun>,
	mostRecentDeletion: Option<Deletion>,
	mostRecentAuthenticatedForm: Option<AuthenticatedForm>,
	mostRecentAuthenticatedFormSubmission: Option<AuthenticatedFormSubmission>,
	mostRecentAutoReply: Option<AutoReply>
) = with(dehydMapped) {
	// The most recent element is chosen by timestamp among the seven non-deletion items; an empty
	// option ranks as the epoch. For example, with a message at 10:00, an auto reply at 10:05 and
	// a deletion present, the auto reply wins and the deletion is ignored. The deletion is used
	// only when all seven are empty. On equal timestamps, maxByOrNull keeps the first maximum, so
	// the earlier entry wins in the order message, attachment, noun, choose noun, authenticated
	// form, form submission, auto reply. Nullable lastReadDate and startedBy are turned back into
	// Options.
	Conversation(
		conversationId = conversationId,
		draftMessage = draftMessage.map {
			// The stored draftTimestamp is paired back only when a draft message exists. So a
			// draft (text, t) saved by dehydrate comes back as (text, t). With no draft, the epoch
			// placeholder written by dehydrate is discarded.
			Pair(it, draftTimestamp)
		},
		mostRecentElement = mostRecentElement(
			mostRecentMessage = mostRecentMessage,
			mostRecentAttachment = mostRecentAttachment,
			mostRecentNoun = mostRecentNoun,
			mostRecentChooseNoun = mostRecentChooseNoun,
			mostRecentDeletion = mostRecentDeletion,
			mostRecentAuthenticatedForm = mostRecentAuthenticatedForm,
			mostRecentAuthenticatedFormSubmission = mostRecentAuthenticatedFormSubmission,
			mostRecentAutoReply = mostRecentAutoReply
		),
		agents = agents,
		agentJoinTimes = agentJoinTimes,
		unreadCount = unreadCount,
		status = status,
		readMarker = lastReadDate.toOption(),
		isPendingReadMarkerSync = isPendingReadMarkSync,
		startedBy = startedBy.toOption()
	)
}

/**
 * Return the timestamp of the element if present, or the epoch if empty.
 */
private fun Option<Pair<Instant, MostRecentElement>>.timestampOf() = map { it.first }.orNull() ?: Instant.ofEpochMilli(0)

/**
 * Pick the most recent element of the set; when none is present, fall back to the most recent deletion
 */
private fun mostRecentElement(
	mostRecentMessage: Option<Message>,
	mostRecentAttachment: Option<Attachment>,
	mostRecentNoun: Option<Noun>,
	mostRecentChooseNoun: Option<ChooseNoun>,
	mostRecentDeletion: Option<Deletion>,
	mostRecentAuthenticatedForm: Option<AuthenticatedForm>,
	mostRecentAuthenticatedFormSubmission: Option<AuthenticatedFormSubmission>,
	mostRecentAutoReply: Option<AutoReply>,
): Option<MostRecentElement> = listOf<Option<Pair<Instant, MostRecentElement>>>(
	mostRecentMessage.map { it.timestamp to MostRecentElement_message(it) },
	mostRecentAttachment.map { it.timestamp to MostRecentElement_attachment(it) },
	mostRecentNoun.map { it.timestamp to MostRecentElement_noun(it) },
	mostRecentChooseNoun.map { it.timestamp to MostRecentElement_chooseNoun(it) },
	mostRecentAuthenticatedForm.map { it.timestamp to MostRecentElement_authenticatedForm(it) },
	mostRecentAuthenticatedFormSubmission.map { it.timestamp to MostRecentElement_authenticatedFormSubmission(it) },
	mostRecentAutoReply.map { it.timestamp to MostRecentElement_autoReply(it) },
).maxByOrNull { it.timestampOf() }!!
	.fold(
		{ mostRecentDeletion.map { MostRecentElement_deletion(it) } },
		{ it.second.toOption() }
	)
