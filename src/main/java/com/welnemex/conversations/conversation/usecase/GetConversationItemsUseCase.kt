/*
 * Produces a live, sorted list of display items for one conversation from nine sources: messages,
 * agent-join separators, attachments, nouns, choose-nouns, deletions, authenticated forms, form
 * submissions and auto-replies. Each source is observed on its own, repeated values are dropped,
 * and the models are mapped to view states. Coroutine Flows are turned into RxJava Flowables on
 * the io scheduler. combineLatest then hands the latest list from every source to merge, which
 * concatenates, sorts, inserts day separators and sets the first/last group flags. Nothing is
 * emitted until every source has emitted at least once.
 */
package com.welnemex.conversations.conversation.usecase

import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import com.welnemex.android.utils.toOption
import com.welnemex.android.utils.datetime.toLocalDate
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.isInlined
import com.welnemex.conversations.attachment.persistence.AttachmentProgressRepository
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.autoReply.persistence.AutoReplyLocalDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.common.usecase.FlowableUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.AttachmentStatusViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AttachmentViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AuthenticatedFormSubmissionViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AuthenticatedFormViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AutoReplyViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.ChooseNounViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.DaySeparator
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.DeletionViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.MessageViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.NounViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.UserJoinedSeparator
import com.welnemex.conversations.conversation.isSeparator
import com.welnemex.conversations.conversation.withUpdatedGroups
import com.welnemex.conversations.conversation.mapper.displayFileSize
import com.welnemex.conversations.conversation.mapper.filenameExtension
import com.welnemex.conversations.conversation.mapper.toViewState
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.model.NounStatus
import com.welnemex.conversations.noun.persistence.NounRepository
import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.io.File
import java.time.Instant
import kotlin.coroutines.CoroutineContext
import kotlin.math.absoluteValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.rxSingle

/**
 * ioScheduler goes to the base use case and also drives the Flow-to-Flowable bridges. ioContext
 * runs the file-cache lookups. uiScheduler and logger are only passed on to the base class.
 */
class GetConversationItemsUseCase(
    private val messageRepository: MessageRepository,
    private val agentJoinTimeRepository: AgentJoinTimeRepository,
    private val attachmentRepository: AttachmentRepository,
    private val attachmentProgressRepository: AttachmentProgressRepository,
    private val nounRepository: NounRepository,
    private val chooseNounRepository: ChooseNounRepository,
    private val deletionRepository: DeletionRepository,
    private val authenticatedFormsRepository: AuthenticatedFormsRepository,
    private val autoReplyLocalDataSource: AutoReplyLocalDataSource,
    private val conversationRepository: ConversationRepository,
    private val fileCache: FileCache,
    private val ioScheduler: Scheduler,
    private val ioContext: CoroutineContext,
    uiScheduler: Scheduler,
    logger: Logger
) : FlowableUseCase<List<ConversationDetailsItemViewState>, ConversationId>(
    ioScheduler, uiScheduler, logger
) {
    /**
     * The nine streams appear in the same order as merge's parameters, and combineLatest passes
     * their values by position. The final distinctUntilChanged drops a merged list that equals the
     * previous one, for example when a source re-emits models that map to identical view states.
     */
    override fun buildObservable(params: ConversationId): Flowable<List<ConversationDetailsItemViewState>> =
        Flowable.combineLatest(
            getMessages(params).asFlowable(ioScheduler.asCoroutineDispatcher()),
            getAgentTimes(params),
            getAttachments(params),
            getNouns(params).asFlowable(ioScheduler.asCoroutineDispatcher()),
            getChooseNouns(params).asFlowable(ioScheduler.asCoroutineDispatcher()),
            getDeletions(params).asFlowable(ioScheduler.asCoroutineDispatcher()),
            getAuthenticatedForms(params).asFlowable(ioScheduler.asCoroutineDispatcher()),
            getAuthenticatedFormSubmissions(params).asFlowable(ioScheduler.asCoroutineDispatcher()),
            getAutoReplies(params),
            ::merge
        ).distinctUntilChanged()

    /**
     * Repeats are compared on the raw models before mapping, so an unchanged list is never mapped
     * again.
     */
    private fun getAutoReplies(conversationId: ConversationId): Flowable<List<AutoReplyViewState>> =
        autoReplyLocalDataSource.getAllForConversation(conversationId)
            .asFlowable()
            .distinctUntilChanged()
            .map { it.toViewState() }

    private fun getAuthenticatedForms(
        conversationId: ConversationId
    ): Flow<List<AuthenticatedFormViewState>> {
        return authenticatedFormsRepository.getAuthenticatedForms(conversationId)
            .distinctUntilChanged()
            .map { it.toViewState() }
    }

    private fun getAuthenticatedFormSubmissions(
        conversationId: ConversationId
    ): Flow<List<AuthenticatedFormSubmissionViewState>> {
        return authenticatedFormsRepository.getAuthenticatedFormSubmissions(conversationId)
            .distinctUntilChanged()
            .map { it.toViewState() }
    }

    private fun getMessages(conversationId: ConversationId): Flow<List<MessageViewState>> {
        return messageRepository.getMessages(conversationId)
            .distinctUntilChanged()
            .map { it.toViewState() }
    }

    private fun getDeletions(conversationId: ConversationId): Flow<List<DeletionViewState>> {
        return deletionRepository.getDeletions(conversationId)
            .distinctUntilChanged()
            .map { it.toViewState() }
    }

    /**
     * Join times are paired with the user who started the conversation. The starter is wrapped in
     * Option so a missing starter travels through the stream as an ordinary value. Agents are
     * filtered by name before toViewState receives the starter.
     */
    private fun getAgentTimes(conversationId: ConversationId): Flowable<List<UserJoinedSeparator>> =
        Flowable.combineLatest(
            agentJoinTimeRepository.getJoinTimes(conversationId)
                .asFlowable(),
            conversationRepository.observeStartedBy(conversationId)
                .map { it.toOption() }
                .asFlowable().distinctUntilChanged()
        ) { agentJoineds: List<AgentJoined>, startedBy: Option<UserId> -> agentJoineds to startedBy }
            .distinctUntilChanged()
            .map { (agentJoined, startedBy) ->
                agentJoined.filterAgentsWithoutName().toViewState(startedBy)
            }

    /**
     * Pairs the attachment with its cached file, looked up by attachment id and filename. A cache
     * miss becomes None instead of failing the stream.
     */
    private suspend fun getAttachmentFile(attachment: Attachment): Pair<Attachment, Option<File>> =
        attachment to fileCache.get(attachment.attachmentId.id, attachment.filename).toOption()

    /**
     * switchMapSingle drops the file lookup still running for an older attachment list when a
     * newer list arrives, so only the newest list's files reach combineLatest. The progress map is
     * keyed by attachment id and can update without a new attachment list.
     */
    private fun getAttachments(conversationId: ConversationId): Flowable<List<AttachmentViewState>> =
        Flowable.combineLatest(
            attachmentRepository.getAttachmentsForConversation(conversationId).distinctUntilChanged()
                .switchMapSingle { attachments ->
                    rxSingle(ioContext) {
                        // Lookups run one after another in list order on ioContext, and the Single
                        // completes only when all of them are done.
                        attachments.map { getAttachmentFile(it) }
                    }
                },
            attachmentProgressRepository.getAttachmentStatuses()
        ) { localAttachments, attachmentsStatuses ->
            localAttachments.map { (attachment, file) ->
                val attachmentStatus = attachmentsStatuses[attachment.attachmentId].toOption()
                    .map { it.toViewState() }
                // A live status from the progress repository overrides the stored one. For
                // example, an attachment stored as sent but present in the map as Uploading is
                // shown as Uploading.
                AttachmentViewState(
                    attachment.attachmentId,
                    attachment.conversationId,
                    attachment.timestamp,
                    attachment.direction,
                    false,
                    false,
                    attachment.author.toViewState(),
                    if (attachmentStatus is Some) attachmentStatus.value else attachment.status.toViewState(),
                    attachment.mimeType,
                    attachment.isInlined(),
                    attachment.filename.filenameExtension(),
                    attachment.filename,
                    attachment.fileSizeInBytes.displayFileSize(),
                    file,
                    attachment.imageSize
                )
            }
        }

    private fun getNouns(conversationId: ConversationId) =
        nounRepository.getNounsForConversation(conversationId)
            .distinctUntilChanged()
            .map { it.toViewState() }

    private fun getChooseNouns(conversationId: ConversationId) =
        chooseNounRepository.getAllForConversation(conversationId)
            .distinctUntilChanged()
            .map { it.toViewState() }

    private fun merge(
        messagesViewState: List<MessageViewState>,
        agentsJoinedViewState: List<UserJoinedSeparator>,
        attachmentViewStates: List<AttachmentViewState>,
        nounViewStates: List<NounViewState>,
        chooseNounViewStates: List<ChooseNounViewState>,
        deletionViewStates: List<DeletionViewState>,
        authenticatedForms: List<AuthenticatedFormViewState>,
        authenticatedFormSubmissions: List<AuthenticatedFormSubmissionViewState>,
        autoReplies: List<AutoReplyViewState>
    ): List<ConversationDetailsItemViewState> {
        // sortedWith is stable, so items with equal sort keys keep this concatenation order:
        // messages first, then agent separators, then attachments and so on through auto-replies.
        return (messagesViewState.asSequence() +
            agentsJoinedViewState +
            attachmentViewStates +
            nounViewStates +
            chooseNounViewStates +
            deletionViewStates +
            authenticatedForms +
            authenticatedFormSubmissions +
            autoReplies)
            .toList()
            .sortByStatusAndDate()
            .addDaySeparators()
            .updateGroups()
    }

    /**
     * The index and the neighbour lookup both refer to the sorted input, not to the accumulator.
     * Separators inserted earlier therefore never shift which item is compared with which.
     */
    private fun List<ConversationDetailsItemViewState>.addDaySeparators(): List<ConversationDetailsItemViewState> {
        return this.foldIndexed(listOf()) { index, acc: List<ConversationDetailsItemViewState>, messageViewState: ConversationDetailsItemViewState ->
            acc + if (shouldAddDaySeparator(this, index, messageViewState)) {
                listOf(
                    DaySeparator(messageViewState.timestamp),
                    messageViewState
                )
            } else {
                listOf(messageViewState)
            }
        }
    }

    /**
     * && binds tighter than ||, so the first item always gets a separator, even a pending message.
     * Any later item needs a calendar day different from the previous item's, and it must not be a
     * PENDING_SEND message. Example: the previous item is from yesterday and a pending message is
     * from today, so no separator is added.
     */
    private fun shouldAddDaySeparator(
        items: List<ConversationDetailsItemViewState>,
        index: Int,
        messageViewState: ConversationDetailsItemViewState
    ) =
        index == 0 || items[index - 1].timestamp.isDifferentDay(messageViewState.timestamp) &&
            (messageViewState as? MessageViewState)?.status != MessageStatus.PENDING_SEND

    /**
     * In the Attachment and Noun branches the smart cast selects the more specific extension
     * below, so these calls are not recursive. Items of any other type are never pinned.
     */
    private fun ConversationDetailsItemViewState.getMainOrderValue(): Int = when (this) {
        is MessageViewState -> this.status.getMainOrderValue()
        is AttachmentViewState -> this.getMainOrderValue()
        is NounViewState -> this.getMainOrderValue()
        else -> NOT_FIXED_POSITION
    }

    private fun MessageStatus.getMainOrderValue(): Int = when (this) {
        MessageStatus.PENDING_SEND -> BOTTOM_FIXED_POSITION
        else -> NOT_FIXED_POSITION
    }

    /**
     * Only outgoing uploads are pinned to the bottom. Incoming downloads stay in time order.
     */
    private fun AttachmentViewState.getMainOrderValue(): Int = when {
        direction == Direction.OUTGOING && status is AttachmentStatusViewState.Uploading -> BOTTOM_FIXED_POSITION
        else -> NOT_FIXED_POSITION
    }

    /**
     * This when has no else branch, so a new NounStatus value will not compile until it is handled
     * here.
     */
    private fun NounViewState.getMainOrderValue(): Int = when (status) {
        NounStatus.PENDING -> BOTTOM_FIXED_POSITION
        NounStatus.SENT -> NOT_FIXED_POSITION
    }

    /**
     * Applies only when the main value and the timestamp are equal. At the same instant a message
     * sorts after any other kind of item.
     */
    private fun ConversationDetailsItemViewState.getOrderValueWhenSameDate(): Int = when (this) {
        is MessageViewState -> BOTTOM_FIXED_POSITION
        else -> NOT_FIXED_POSITION
    }

    /**
     * Ascending keys: the pinned flag, then the timestamp, then the tie-break. Example: a pending
     * message at 10:00 and a sent message at 11:00 end up with the sent one first (0 before 1) and
     * the pending one last, despite its earlier time.
     */
    private fun List<ConversationDetailsItemViewState>.sortByStatusAndDate() =
        sortedWith(
            compareBy(
                { it.getMainOrderValue() },
                { it.timestamp },
                { it.getOrderValueWhenSameDate() }
            )
        )

    /**
     * Agents whose first name is null or empty produce no join separator.
     */
    private fun List<AgentJoined>.filterAgentsWithoutName(): List<AgentJoined> =
        this.filter { !it.agent.firstName.isNullOrEmpty() }

    /**
     * Runs after day separators are added, so separators count as neighbours when the first/last
     * flags are decided.
     */
    private fun List<ConversationDetailsItemViewState>.updateGroups() =
        map {
            it.withUpdatedGroups(
                isItemFirstInGroup(it),
                isItemLastInGroup(it)
            )
        }

    /**
     * indexOf finds the first equal element, so two equal items both get the neighbours of the
     * first occurrence.
     */
    private fun List<ConversationDetailsItemViewState>.isItemFirstInGroup(item: ConversationDetailsItemViewState): Boolean {
        val orNull = indexOf(item).let { index -> getOrNull(index - 1) }

        // An attachment that is uploading, downloading or has failed always stands alone, both
        // first and last in its own group.
        return if (isProgressingOrFailedAttachment(item)) {
            true
        } else when {
            // After a separator, a normal item opens a group, while a separator that follows a
            // separator does not.
            orNull is UserJoinedSeparator || orNull is DaySeparator -> !item.isSeparator
            // The list head, or any item that follows a deletion, opens a group.
            orNull == null || orNull is DeletionViewState -> true
            // Any change of author starts a new group, and so does a gap of two minutes or more.
            // Example: the same author at 10:00:00 and 10:01:59 is 119 s apart and shares a group,
            // while 10:02:00 starts a new one. Two items that both have a null userId, such as
            // auto-replies, count as the same author.
            orNull.userId != item.userId || !orNull.timestamp.within2Minutes(item.timestamp) -> true
            else -> false
        }
    }

    @SuppressWarnings("CyclomaticComplexMethod")
    private fun List<ConversationDetailsItemViewState>.isItemLastInGroup(item: ConversationDetailsItemViewState): Boolean {
        // This mirrors isItemFirstInGroup but looks at the following item.
        val orNull = indexOf(item).let { index -> getOrNull(index + 1) }

        return if (isProgressingOrFailedAttachment(item)) {
            true
        } else
        when {
            orNull is UserJoinedSeparator || orNull is DaySeparator -> !item.isSeparator
            // Unlike the first-in-group check, an auto-reply that follows an item also closes that
            // item's group.
            orNull == null || orNull is DeletionViewState || orNull is AutoReplyViewState -> true
            orNull.userId != item.userId || !orNull.timestamp.within2Minutes(item.timestamp) -> true
            else -> false
        }
    }

    /**
     * Only the four transfer states count, and every non-attachment item gives false.
     */
    private fun isProgressingOrFailedAttachment(item: ConversationDetailsItemViewState) =
        (item as? AttachmentViewState)?.let {
            listOf(
                it.status is AttachmentStatusViewState.UploadFailed,
                it.status is AttachmentStatusViewState.DownloadFailed,
                it.status is AttachmentStatusViewState.Downloading,
                it.status is AttachmentStatusViewState.Uploading
            ).any { it }
        } ?: false

    /**
     * The when has no else branch, so every item type must be listed. Separators and auto-replies
     * have no author, which gives null, and otherwise the result is the author's userId id.
     */
    private val ConversationDetailsItemViewState.userId: String?
        get() = when (this) {
            is MessageViewState -> this.author.userId
            is AttachmentViewState -> this.author.userId
            is NounViewState -> this.author.userId
            is ChooseNounViewState -> this.author.userId
            is DeletionViewState -> this.author.userId
            is AuthenticatedFormViewState -> this.author.userId
            is AuthenticatedFormSubmissionViewState -> this.author.userId
            is DaySeparator -> null
            is UserJoinedSeparator -> null
            is AutoReplyViewState -> null
        }?.id

    private fun Instant.within2Minutes(other: Instant): Boolean {
        // The absolute difference makes the check symmetric. The bound is strict, so exactly
        // 120000 ms apart is not within.
        return (this.toEpochMilli() - other.toEpochMilli()).absoluteValue < 120000
    }

    private fun Instant.isSameDay(other: Instant): Boolean =
        this.toLocalDate() == other.toLocalDate()

    private fun Instant.isDifferentDay(other: Instant): Boolean =
        !isSameDay(other)

    /**
     * Values the sorting methods use to keep some items fixed at the bottom of the list.
     */
    private companion object SortingValues {
        // compareBy sorts ascending, so items with 1 go after every item with 0, whatever their
        // timestamps.
        const val BOTTOM_FIXED_POSITION = 1
        const val NOT_FIXED_POSITION = 0
    }
}
