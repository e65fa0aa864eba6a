/*
 * Defines the conversation screen's state and the small rules derived from it. Separator items are
 * told apart from content items, and a list counts as having items only when it holds some
 * non-separator item. The send button's enabled flag and icon are computed from the typed text,
 * the chips and disableInput. Timeline items can be rebuilt with new first/last group flags when
 * grouping is recomputed.
 */
package com.welnemex.conversations.conversation

import arrow.core.Either
import com.example.conversations.R
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateViewState
import com.welnemex.conversations.di.NounConfiguration
import com.welnemex.conversations.noun.model.NounInfo

/**
 * Everything the conversation screen shows: the timeline, who is typing, the composer and its
 * chips, the bottom bar and the dialogs that are up.
 */
data class ConversationViewState(
    val conversationRowItems: List<ConversationDetailsItemViewState> = emptyList(),
    val typingAgents: List<Author> = emptyList(),
    val currentInput: String = "",
    val attachmentChips: List<Either<NounInfo, ValidatedAttachmentFileInfo>> = emptyList(),
    val disableInput: Boolean = false,
    val showBottomBar: Boolean = false,
    val showAttachmentsIcon: Int = R.drawable.icon_circle_plus_24,
    val nounConfigurations: List<NounConfiguration> = emptyList(),
    val institutionDetails: AgentsEmptyStateViewState? = null,
    val showArchiveConfirmation: Boolean = false,
    val showRequiredPermissionRationale: Boolean = false,
    val showConversationDetailsButton: Boolean = false,
)

/**
 * True only for the two separator kinds, UserJoinedSeparator and DaySeparator; every other item
 * counts as content.
 */
val ConversationDetailsItemViewState.isSeparator: Boolean
    get() = this is ConversationDetailsItemViewState.UserJoinedSeparator || this is ConversationDetailsItemViewState.DaySeparator

/**
 * Separators don't count. An empty list and a list of only DaySeparators both give false, and one
 * message among separators gives true.
 */
fun List<ConversationDetailsItemViewState>.hasItems(): Boolean = any { !it.isSeparator }

/**
 * Only null and "" count as no name; a first name of " " still counts as a name because it is not
 * trimmed.
 */
fun AuthorViewState.hasName(): Boolean = !firstName.isNullOrEmpty()

/**
 * Input is trimmed, so whitespace alone doesn't enable sending. For example, "  " with no chips
 * gives false, "  " with one chip gives true, and either gives false while disableInput is set.
 */
val ConversationViewState.isSendEnabled: Boolean
    get() = (currentInput.trim().isNotEmpty() || attachmentChips.isNotEmpty()) && !disableInput

/**
 * Follows isSendEnabled, so the filled icon appears exactly when sending is possible.
 */
val ConversationViewState.sendIcon: Int
    get() = if (isSendEnabled) {
        R.drawable.icon_send_filled_24
    } else {
        R.drawable.icon_send_24
    }

/**
 * Only Downloading and Uploading count as in progress; every other status gives false.
 */
val AttachmentStatusViewState.isProgressing: Boolean
    get() = this is AttachmentStatusViewState.Downloading
            || this is AttachmentStatusViewState.Uploading

/**
 * Returns a new item of the same kind with only the two group flags replaced. The when has no else
 * branch, so it must list every item subtype, and a new subtype won't compile until it gets a
 * branch here.
 */
fun ConversationDetailsItemViewState.withUpdatedGroups(
        isItemFirstInGroup: Boolean,
        isItemLastInGroup: Boolean
): ConversationDetailsItemViewState {
    return when (this) {
        is ConversationDetailsItemViewState.UserJoinedSeparator -> {
            copy(
                    firstInGroup = isItemFirstInGroup,
                    lastInGroup = isItemLastInGroup
            )
        }
        is ConversationDetailsItemViewState.DaySeparator -> {
            // This branch constructs a new DaySeparator instead of calling copy, so timestamp is
            // the only value carried over from the original.
            ConversationDetailsItemViewState.DaySeparator(
                    timestamp = timestamp,
                    firstInGroup = isItemFirstInGroup,
                    lastInGroup = isItemLastInGroup
            )
        }
        is ConversationDetailsItemViewState.MessageViewState -> {
            copy(
                    firstInGroup = isItemFirstInGroup,
                    lastInGroup = isItemLastInGroup
            )
        }
        is ConversationDetailsItemViewState.AttachmentViewState -> {
            copy(
                    firstInGroup = isItemFirstInGroup,
                    lastInGroup = isItemLastInGroup
            )
        }
        is ConversationDetailsItemViewState.NounViewState -> {
            copy(
                    firstInGroup = isItemFirstInGroup,
                    lastInGroup = isItemLastInGroup
            )
        }
        is ConversationDetailsItemViewState.ChooseNounViewState -> {
            copy(
                    firstInGroup = isItemFirstInGroup,
                    lastInGroup = isItemLastInGroup
            )
        }
        is ConversationDetailsItemViewState.DeletionViewState -> {
            copy(
                    firstInGroup = isItemFirstInGroup,
                    lastInGroup = isItemLastInGroup
            )
        }
        is ConversationDetailsItemViewState.AuthenticatedFormViewState -> {
            copy(
                    firstInGroup = isItemFirstInGroup,
                    lastInGroup = isItemLastInGroup
            )
        }
        is ConversationDetailsItemViewState.AuthenticatedFormSubmissionViewState -> {
            copy(
                    firstInGroup = isItemFirstInGroup,
                    lastInGroup = isItemLastInGroup
            )
        }
        is ConversationDetailsItemViewState.AutoReplyViewState -> {
            copy(
                    firstInGroup = isItemFirstInGroup,
                    lastInGroup = isItemLastInGroup
            )
        }
    }
}
