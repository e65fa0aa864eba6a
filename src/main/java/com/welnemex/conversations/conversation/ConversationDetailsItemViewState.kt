/*
 * Models each kind of row in the conversation details list as an immutable data class under one
 * sealed parent. Every row carries a timestamp and two flags that mark whether it opens or closes
 * a group. Because the parent is sealed, a `when` over it can be exhaustive without an else
 * branch. Adding a subclass then forces every such `when` to handle it. Most rows pair a domain id
 * with an AuthorViewState and values ready for display.
 */
package com.welnemex.conversations.conversation

import arrow.core.Option
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.Size
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.autoReply.model.AutoReplyId
import com.welnemex.conversations.choosenoun.model.ChooseNounId
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.deletion.model.DeletionId
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.noun.model.NounId
import com.welnemex.conversations.noun.model.NounInfo
import com.welnemex.conversations.noun.model.NounStatus
import java.io.File
import java.time.Instant

/**
 * View state representation of items displayed in the conversation details
 */
sealed class ConversationDetailsItemViewState {
    /**
     * Declared on the parent so rows of any kind can be ordered or compared by time without
     * casting to a subclass.
     */
    abstract val timestamp: Instant
    /**
     * Set by whoever builds the row, except where a subclass gives a default.
     */
    abstract val firstInGroup: Boolean
    /**
     * Paired with firstInGroup; a row with both true forms a group of its own.
     */
    abstract val lastInGroup: Boolean

    /**
     * Status and wasEdited sit beside the text, so a change to either produces an unequal data
     * class instance even when the text is the same.
     */
    data class MessageViewState(
        val messageId: MessageId,
        val author: AuthorViewState,
        override val timestamp: Instant,
        val direction: Direction,
        val text: String,
        val status: MessageStatus,
        override val firstInGroup: Boolean,
        val wasEdited: Boolean,
        override val lastInGroup: Boolean,
    ): ConversationDetailsItemViewState()

    /**
     * Holds the agent both as a UserId and as an Author, plus a separate userName string;
     * startedConversation is an extra flag carried with the join.
     */
    data class UserJoinedSeparator(
        val agentId: UserId,
        val agent: Author,
        val userName: String,
        override val timestamp: Instant,
        val startedConversation: Boolean,
        override val firstInGroup: Boolean,
        override val lastInGroup: Boolean,
    ): ConversationDetailsItemViewState()

    /**
     * Only the timestamp is required; both flags default to false, so a day separator never opens
     * or closes a group unless a caller passes true.
     */
    data class DaySeparator(
        override val timestamp: Instant,
        override val firstInGroup: Boolean = false,
        override val lastInGroup: Boolean = false,
    ): ConversationDetailsItemViewState()

    /**
     * The localFile and size fields are Option, so a missing local copy or unknown size is None
     * rather than null. fileSizeText is stored as text already formatted for display.
     */
    data class AttachmentViewState(
        val attachmentId: AttachmentId,
        val conversationId: ConversationId,
        override val timestamp: Instant,
        val direction: Direction,
        override val firstInGroup: Boolean,
        override val lastInGroup: Boolean,
        val author: AuthorViewState,
        val status: AttachmentStatusViewState,
        val mimeType: String,
        val isInlined: Boolean,
        val type: String,
        val filename: String,
        val fileSizeText: String,
        val localFile: Option<File>,
        val size: Option<Size>
    ): ConversationDetailsItemViewState()

    data class NounViewState(
        val nounInfo: NounInfo,
        val nounId: NounId,
        override val timestamp: Instant,
        val author: AuthorViewState,
        val direction: Direction,
        val status: NounStatus,
        override val firstInGroup: Boolean,
        override val lastInGroup: Boolean,
    ): ConversationDetailsItemViewState()

    data class ChooseNounViewState(
        val chooseNounId: ChooseNounId,
        override val timestamp: Instant,
        val source: String,
        val type: String,
        val author: AuthorViewState,
        override val firstInGroup: Boolean,
        override val lastInGroup: Boolean
    ): ConversationDetailsItemViewState()

    /**
     * Carries two authors, the one of the removed item and the deleter. wasMessage records whether
     * the removed item was a message.
     */
    data class DeletionViewState(
        val deletionId: DeletionId,
        val author: AuthorViewState,
        val deleter: AuthorViewState,
        val direction: Direction,
        override val timestamp: Instant,
        override val firstInGroup: Boolean,
        override val lastInGroup: Boolean,
        val wasMessage: Boolean,
    ): ConversationDetailsItemViewState()

    /**
     * Only this form row has isSubmitted; the submission row below shares the same
     * AuthenticatedFormElementId type.
     */
    data class AuthenticatedFormViewState(
        val formElementId: AuthenticatedFormElementId,
        val author: AuthorViewState,
        override val timestamp: Instant,
        override val firstInGroup: Boolean,
        override val lastInGroup: Boolean,
        val isSubmitted: Boolean,
        val formName: String
    ): ConversationDetailsItemViewState()

    data class AuthenticatedFormSubmissionViewState(
        val formElementId: AuthenticatedFormElementId,
        val author: AuthorViewState,
        override val timestamp: Instant,
        override val firstInGroup: Boolean,
        override val lastInGroup: Boolean,
        val formName: String
    ): ConversationDetailsItemViewState()

    /**
     * Both flags default to true, so an auto-reply built with defaults stands as a one-row group;
     * unlike most rows it has no author or direction.
     */
    data class AutoReplyViewState(
        val elementId: AutoReplyId,
        override val timestamp: Instant,
        val text: String,
        override val firstInGroup: Boolean = true,
        override val lastInGroup: Boolean = true,
    ): ConversationDetailsItemViewState()
}
