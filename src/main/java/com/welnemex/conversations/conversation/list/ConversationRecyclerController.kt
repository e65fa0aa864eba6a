/*
 * Turns the conversation's item view states and the agents currently typing into the ordered list
 * of recycler models for the conversation screen. createModels maps each item by its subtype,
 * usually choosing a client or agent variant from its direction, then adds one typing-indicator
 * row at the end when any agent is typing. Noun and choose-noun items fall back to an
 * unknown-element row when the configuration storage does not recognize their source and type. The
 * click callbacks given to the constructor are only passed on to the models, and each model gets
 * an id made of a domain prefix plus the item's own id.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.recycler.RebuildProperty
import com.welnemex.conversations.common.recycler.RecyclerController
import com.welnemex.conversations.common.recycler.RecyclerModel
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.di.NounConfiguration
import com.welnemex.conversations.di.NounConfigurationStorage
import com.welnemex.conversations.di.NounTextsProvider

/**
 * Each listener is handed unchanged to the models that need it; several models share
 * agentAvatarClickListener.
 */
class ConversationRecyclerController(
    private val nounConfigurationStorage: NounConfigurationStorage,
    private val environment: Environment,
    private val appIconResource: Int,
    private val nounTextsProvider: NounTextsProvider,
    private val agentAvatarClickListener: () -> Unit,
    private val attachmentDownloadClickListener: (AttachmentId) -> Unit,
    private val openAttachmentClickListener: (AttachmentId, String?) -> Unit,
    private val inlinedImageClickListener: (AttachmentId) -> Unit,
    private val retryAttachmentUploadClickListener: (AttachmentId) -> Unit,
    private val openNounDetailsClickListener: (String, String, String, String) -> Unit,
    private val chooseNounClickListener: (String?) -> Unit,
    private val updateAppClickListener: () -> Unit,
    private val authenticatedFormClickListener: (AuthenticatedFormElementId) -> Unit,
) : RecyclerController() {

    /**
     * Produces one model per element, in the same order, ahead of any typing indicator.
     */
    var data by RebuildProperty<List<ConversationDetailsItemViewState>>(emptyList())
    /**
     * However many agents are listed, they collapse into a single trailing indicator row.
     */
    var typingAgents by RebuildProperty<List<Author>>(emptyList())
    /**
     * Read only when building choose-noun rows, to decide whether each one is enabled.
     */
    var enabledNounTypes: Set<String> by RebuildProperty(emptySet())

    /**
     * Index of the last row, where the typing agents add at most one row. For example, 5 items and
     * 3 typing agents give 5 + 1 - 1 = 5. With no items and no typing agents the result is -1,
     * which is clamped to 0.
     */
    fun lastPosition() = (data.size + typingAgents.size.coerceAtMost(1) - 1).coerceAtLeast(0)

    /**
     * The typing indicator is appended after all mapped items with the fixed id TYPING_INDICATOR,
     * and only when typingAgents is non-empty.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createModels(): List<RecyclerModel<*>> = data
        .map {
            // The domain prefix keeps ids of different subtypes apart even when their raw ids
            // match. The user-joined id also includes the timestamp, so the same agent joining
            // twice gets two ids. Day separators are keyed by epoch millis alone.
            when (it) {
                is ConversationDetailsItemViewState.MessageViewState -> messageModel(it)
                    .id(MESSAGE_DOMAIN, it.messageId.id)

                is ConversationDetailsItemViewState.UserJoinedSeparator -> userJoinedModel(it)
                    .id(USER_JOINED_DOMAIN, it.agentId.id, "${it.timestamp.toEpochMilli()}")

                is ConversationDetailsItemViewState.DaySeparator -> daySeparatorModel(it)
                    .id(it.timestamp.toEpochMilli())

                is ConversationDetailsItemViewState.AttachmentViewState -> attachmentModel(it)
                    .id(ATTACHMENT_DOMAIN, it.attachmentId.id)

                is ConversationDetailsItemViewState.NounViewState -> {
                    // Null means this source/type pair is not recognized, so an unknown-element
                    // row offering the update action is shown. Both branches use the same
                    // NOUN_DOMAIN id.
                    val nounConfiguration = nounConfigurationStorage.getRecognizedNounConfiguration(it.nounInfo.source, it.nounInfo.type)
                    if (nounConfiguration == null) {
                        unknownElement(it)
                            .id(NOUN_DOMAIN, it.nounId.id)
                    } else {
                        nounModel(it, nounConfiguration)
                            .id(NOUN_DOMAIN, it.nounId.id)
                    }
                }

                is ConversationDetailsItemViewState.ChooseNounViewState -> {
                    // The configuration here only serves as a recognition check. chooseNoun does
                    // not receive it.
                    val nounConfiguration = nounConfigurationStorage.getRecognizedNounConfiguration(it.source, it.type)
                    if (nounConfiguration == null) {
                        unknownElement(it)
                            .id(CHOOSE_NOUN_DOMAIN, it.chooseNounId.id)
                    } else {
                        chooseNoun(it)
                            .id(CHOOSE_NOUN_DOMAIN, it.chooseNounId.id)
                    }
                }

                is ConversationDetailsItemViewState.DeletionViewState -> deleteModel(it)
                    .id(DELETE_DOMAIN, it.deletionId.id)

                is ConversationDetailsItemViewState.AuthenticatedFormViewState -> AuthenticatedFormRecyclerModel(
                    it,
                    agentAvatarClickListener,
                    authenticatedFormClickListener,
                )
                    .id(AUTHENTICATED_FORM_DOMAIN, it.formElementId.id)

                is ConversationDetailsItemViewState.AuthenticatedFormSubmissionViewState -> AuthenticatedFormSubmissionRecyclerModel(
                    it,
                )
                    .id(AUTHENTICATED_FORM_SUBMISSION_DOMAIN, it.formElementId.id)

                is ConversationDetailsItemViewState.AutoReplyViewState -> AutoReplyRecyclerModel(
                    autoReplyViewState = it,
                    appIconResource = appIconResource,
                )
                    .id(AUTO_REPLY_DOMAIN, it.elementId.id)
            }
        } +
        typingAgents.takeIf { it.isNotEmpty() }
            ?.let { listOf(AgentTypingIndicatorRecyclerModel(it).id(TYPING_INDICATOR)) }
            .orEmpty()

    /**
     * The when has no else branch, so every Direction value must be handled here. Only incoming
     * messages get the avatar callback.
     */
    private fun messageModel(item: ConversationDetailsItemViewState.MessageViewState): RecyclerModel<*> =
            when (item.direction) {
                Direction.OUTGOING -> ClientMessageRecyclerModel(item)
                Direction.INCOMING -> AgentMessageRecyclerModel(item, agentAvatarClickListener)
            }

    private fun deleteModel(item: ConversationDetailsItemViewState.DeletionViewState): RecyclerModel<*> =
        when (item.direction) {
            Direction.OUTGOING -> ClientDeletionRecyclerModel(item)
            Direction.INCOMING -> AgentDeletionRecyclerModel(item)
        }

    private fun userJoinedModel(item: ConversationDetailsItemViewState.UserJoinedSeparator) =
        UserJoinedRecyclerModel(item, agentAvatarClickListener)

    private fun daySeparatorModel(item: ConversationDetailsItemViewState.DaySeparator) =
        DateSeparatorRecyclerModel(item)

    /**
     * Inlined outgoing attachments are checked first, then inlined incoming ones. Anything else is
     * a plain attachment row. For example, isInlined = false with INCOMING gives
     * AgentAttachmentRecyclerModel. Client variants receive the retry-upload callback, while agent
     * variants receive the avatar callback.
     */
    private fun attachmentModel(item: ConversationDetailsItemViewState.AttachmentViewState): RecyclerModel<*> =
        if (isClientInlineable(item)) {
            ClientInlinedImageRecyclerModel(
                item,
                environment,
                inlinedImageClickListener,
                retryAttachmentUploadClickListener,
                attachmentDownloadClickListener,
            )
        } else if (isAgentInlineable(item)) {
            AgentInlinedImageRecyclerModel(
                item,
                environment,
                agentAvatarClickListener,
                inlinedImageClickListener,
                attachmentDownloadClickListener,
            )
        } else {
            // Any non-inlined attachment whose direction is not INCOMING becomes a client row.
            if (item.direction == Direction.INCOMING) {
                AgentAttachmentRecyclerModel(item, attachmentDownloadClickListener, agentAvatarClickListener, openAttachmentClickListener)
            } else {
                ClientAttachmentRecyclerModel(item, attachmentDownloadClickListener, openAttachmentClickListener, retryAttachmentUploadClickListener)
            }
        }

    /**
     * The recognized configuration is passed into both variants, and only the agent variant gets
     * the avatar callback.
     */
    private fun nounModel(item: ConversationDetailsItemViewState.NounViewState, nounConfiguration: NounConfiguration): RecyclerModel<*> = when (item.direction) {
        Direction.OUTGOING -> ClientNounRecyclerModel(item, openNounDetailsClickListener, nounConfiguration)
        Direction.INCOMING -> AgentNounRecyclerModel(item, agentAvatarClickListener, openNounDetailsClickListener, nounConfiguration)
    }

    /**
     * A row whose type is missing from enabledNounTypes is built disabled. With the default empty
     * set, every choose-noun row is disabled.
     */
    private fun chooseNoun(chooseNounViewState: ConversationDetailsItemViewState.ChooseNounViewState) = ChooseNounRecyclerModel(
        isEnabled = chooseNounViewState.type in enabledNounTypes,
        chooseNounViewState = chooseNounViewState,
        chooseNounClickListener = chooseNounClickListener,
        agentPhotoClickListener = agentAvatarClickListener,
        nounTextsProvider = nounTextsProvider,
    )

    /**
     * Timestamp and grouping flags are kept so the fallback row fits into its surrounding group.
     * The outgoing variant gets no author.
     */
    private fun unknownElement(item: ConversationDetailsItemViewState.NounViewState): RecyclerModel<*> = when (item.direction) {
        Direction.OUTGOING -> ClientUnknownElementRecyclerModel(item.timestamp, item.firstInGroup, item.lastInGroup, updateAppClickListener)
        Direction.INCOMING -> AgentUnknownElementRecyclerModel(item.author, item.timestamp, item.firstInGroup, item.lastInGroup, agentAvatarClickListener, updateAppClickListener)
    }

    /**
     * Always the agent variant, whatever the item's direction.
     */
    private fun unknownElement(item: ConversationDetailsItemViewState.ChooseNounViewState) = AgentUnknownElementRecyclerModel(
        author = item.author,
        timestamp = item.timestamp,
        isFirstInGroup = item.firstInGroup,
        isLastInGroup = item.lastInGroup,
        agentAvatarClickListener = agentAvatarClickListener,
        clickListener = updateAppClickListener,
    )

    private fun isAgentInlineable(item: ConversationDetailsItemViewState.AttachmentViewState): Boolean {
        return item.isInlined && item.direction == Direction.INCOMING
    }

    private fun isClientInlineable(item: ConversationDetailsItemViewState.AttachmentViewState): Boolean {
        return item.isInlined && item.direction == Direction.OUTGOING
    }

    /**
     * Prefixes for model ids. Their values only need to differ from one another.
     */
    companion object {
        private const val MESSAGE_DOMAIN = "MESSAGE_DOMAIN"
        private const val ATTACHMENT_DOMAIN = "ATTACHMENT_DOMAIN"
        private const val DELETE_DOMAIN = "DELETE_DOMAIN"
        private const val TYPING_INDICATOR = "TYPING_INDICATOR"
        private const val USER_JOINED_DOMAIN = "USER_JOINED"
        private const val NOUN_DOMAIN = "NOUN_DOMAIN"
        private const val CHOOSE_NOUN_DOMAIN = "CHOOSE_NOUN_DOMAIN"
        private const val AUTHENTICATED_FORM_DOMAIN = "AUTHENTICATED_FORM_DOMAIN"
        private const val AUTHENTICATED_FORM_SUBMISSION_DOMAIN = "AUTHENTICATED_FORM_SUBMISSION_DOMAIN"
        private const val AUTO_REPLY_DOMAIN = "AUTO_REPLY_DOMAIN"
    }
}
