/*
 * Builds full Conversation objects by joining stored dehydrated conversation rows with agent join
 * times and, per conversation, the latest message, attachment, noun, choose-noun, deletion,
 * authenticated form, form submission and auto-reply, and saves conversations back in dehydrated
 * form. The one-shot suspend reads query each source for one conversation at a time and pass the
 * results through the private hydrateConversation overload. The observing path combines the latest
 * emission of every source into one Flowable, rebuilds the whole list from per-conversation maps,
 * sorts it, filters it by status and rate-limits it. Both paths end in the same hydrate call, and
 * agents are resolved through agentDataSource, dropping ids it cannot find.
 */
package com.welnemex.conversations.conversation.persistence

import arrow.core.Option
import arrow.core.toOption
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.author.persistence.AgentLocalDataSource
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.autoReply.persistence.AutoReplyLocalDataSource
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.DehydratedConversation
import com.welnemex.conversations.conversation.model.orderingDate
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.persistence.NounRepository
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable
import java.util.concurrent.TimeUnit

/**
 * Holds only its injected data sources and keeps no state of its own, so every read is recomputed
 * from them.
 */
class ConversationRepository(
    private val conversationLocalDataSource: ConversationLocalDataSource,
    private val agentJoinTimeRepository: AgentJoinTimeRepository,
    private val agentDataSource: AgentLocalDataSource,
    private val messageRepository: MessageRepository,
    private val attachmentRepository: AttachmentRepository,
    private val nounRepository: NounRepository,
    private val chooseNounRepository: ChooseNounRepository,
    private val deletionRepository: DeletionRepository,
    private val authenticatedFormsRepository: AuthenticatedFormsRepository,
    private val autoReplyLocalDataSource: AutoReplyLocalDataSource
) {

    /**
     * Emits null both when the conversation row is absent and when it has no startedBy value,
     * because the safe call turns a missing row into null.
     */
    fun observeStartedBy(conversationId: ConversationId): Flow<UserId?> =
        conversationLocalDataSource.observeConversation(conversationId).map { it?.startedBy }

    /**
     * Note: this includes closed conversations.
     */
    suspend fun getConversations(): List<Conversation> {
        // Takes a single snapshot rather than observing; if the flow completes without emitting,
        // the result is an empty list. Conversations are then hydrated one after another, each
        // with its own set of queries.
        val dehydratedConversations = conversationLocalDataSource.observeConversations().firstOrNull() ?: emptyList()
        return dehydratedConversations.map { hydrateConversation(it) }
    }

    /**
     * Conversations with the given status, sorted newest first by ordering date.
     *
     * an emission on this flowable will contain the most recent value available for each source
     */
    fun observeConversations(
        status: ConversationStatus = ConversationStatus.Open
    ): Flowable<List<Conversation>> {

        // Keeps one auto-reply per conversation: groupBy preserves list order, so the first reply
        // getAll emits for an id wins. For example, [A(c1), B(c1), C(c2)] becomes {c1: A, c2: C}.
        val autoReplies = autoReplyLocalDataSource.getAll()
            .asFlowable()
            .map { autoReplies -> autoReplies.groupBy { it.conversationId }.mapValues { it.value.first() } }

        // distinctUntilChanged drops an emission equal to the previous one, so a re-query with
        // unchanged results does not trigger a rebuild of every conversation. asFlowable bridges
        // the coroutine Flow into RxJava so it can join combineLatest.
        val flowableConversations =
            conversationLocalDataSource
                .observeConversations()
                .distinctUntilChanged()
                .asFlowable()

        // Keyed by the raw string id, not by ConversationId, which is why the lookup below uses
        // conversationId.id.
        val agentJoinTimes =
            agentJoinTimeRepository
                .getJoinTimes()
                .distinctUntilChanged()
                .asFlowable()

        val newestMessages =
            messageRepository
                .getNewestMessages()
                .distinctUntilChanged()
                .asFlowable()

        val newestAttachments =
            attachmentRepository
                .getNewestAttachments()
                .distinctUntilChanged()
                .asFlowable()

        val newestNouns =
            nounRepository
                .getNewestNouns()
                .distinctUntilChanged()
                .asFlowable()

        val newestChooseNouns =
            chooseNounRepository
                .getNewestChooseNouns()
                .distinctUntilChanged()
                .asFlowable()

        val newestDeletions =
            deletionRepository
                .getNewestDeletions()
                .distinctUntilChanged()
                .asFlowable()

        val newestAuthenticatedForms =
            authenticatedFormsRepository
                .getNewestAuthenticatedForms()
                .distinctUntilChanged()
                .asFlowable()

        val newestAuthenticatedFormSubmissions =
            authenticatedFormsRepository
                .getNewestAuthenticatedFormSubmissions()
                .distinctUntilChanged()
                .asFlowable()

        // Already a Flowable, so only the RxJava distinctUntilChanged is applied and no bridging
        // is needed.
        val newestAutoReplies =
            autoReplies
                .distinctUntilChanged()

        // combineLatest emits nothing until every one of the ten sources has emitted at least
        // once; after that, any emission re-runs the builder with the latest value of each. The
        // array indices in the builder must match the order of this list, because the casts are
        // unchecked and a mismatch only fails at the cast or later, when the entries are used.
        // Sorting runs before the status filter. The merged result passes the first list straight
        // through, while throttleLast emits only the newest list at the end of each 500 ms window
        // and nothing for windows without updates.
        return Flowable.combineLatest(
            listOf<Flowable<out Any>>(
                flowableConversations,
                agentJoinTimes,
                newestMessages,
                newestAttachments,
                newestNouns,
                newestChooseNouns,
                newestDeletions,
                newestAuthenticatedForms,
                newestAuthenticatedFormSubmissions,
                newestAutoReplies
            )
        ) { arrayOfOpts ->
            @Suppress("UNCHECKED_CAST")
            buildHydratedConversations(
                conversations = arrayOfOpts[0] as List<DehydratedConversation>,
                agentJoinTimes = arrayOfOpts[1] as Map<String, List<AgentJoined>>,
                newestMessages = arrayOfOpts[2] as Map<ConversationId, Message>,
                newestAttachments = arrayOfOpts[3] as Map<ConversationId, Attachment>,
                newestNouns = arrayOfOpts[4] as Map<ConversationId, Noun>,
                newestChooseNouns = arrayOfOpts[5] as Map<ConversationId, ChooseNoun>,
                newestDeletions = arrayOfOpts[6] as Map<ConversationId, Deletion>,
                newestAuthenticatedForms = arrayOfOpts[7] as Map<ConversationId, AuthenticatedForm>,
                newestAuthenticatedFormSubmissions = arrayOfOpts[8] as Map<ConversationId, AuthenticatedFormSubmission>,
                newestAutoReplies = arrayOfOpts[9] as Map<ConversationId, AutoReply>
            )
        }.map { conversations: List<Conversation> ->
            conversations
                .sortedByDescending { it.orderingDate }
                .filter { it.status == status }
        }
            .let {
                //The first emission passes straight through; later ones are rate-limited.
                Flowable.merge(
                    it.limit(1), //first one above
                    it.throttleLast(
                        500,
                        TimeUnit.MILLISECONDS
                    ) //subsequent updates are rate-limited
                )
            }
    }

    /**
     * For each conversation, the join-time list is found by its string id, filtered again to
     * entries whose conversationId matches, and turned into a userId-to-joinDate map. associate
     * keeps the last entry for a repeated user, so [(u1, t1), (u1, t2)] gives {u1: t2}. A
     * conversation with no join-time entry gets an empty map and no agents. A conversation missing
     * from any of the newest-item maps gets None for that item.
     */
    private fun buildHydratedConversations(
            conversations: List<DehydratedConversation>,
            agentJoinTimes: Map<String, List<AgentJoined>>,
            newestMessages: Map<ConversationId, Message>,
            newestAttachments: Map<ConversationId, Attachment>,
            newestNouns: Map<ConversationId, Noun>,
            newestChooseNouns: Map<ConversationId, ChooseNoun>,
            newestDeletions: Map<ConversationId, Deletion>,
            newestAuthenticatedForms: Map<ConversationId, AuthenticatedForm>,
            newestAuthenticatedFormSubmissions: Map<ConversationId, AuthenticatedFormSubmission>,
            newestAutoReplies: Map<ConversationId, AutoReply>
    ): List<Conversation> =
            //iterate the server conversations and build them up into com.welnemex.conversations.conversation.model.Conversation
            conversations.map { dehydratedConversation ->
                val downloadedAgentJoinTimes =
                    agentJoinTimes[dehydratedConversation.conversationId.id]
                        ?.filter { it.conversationId == dehydratedConversation.conversationId }
                        ?.associate { it.agent.userId to it.joinDate }
                        ?: emptyMap()

                // Looks up agents synchronously on every rebuild; users whose getAgent returns
                // null are dropped, so the agent list can be shorter than the set of join-time
                // keys.
                val agents = downloadedAgentJoinTimes.keys.toList().mapNotNull { user -> agentDataSource.getAgent(user) }

                hydrate(
                    dehydMapped = dehydratedConversation,
                    agents = agents,
                    agentJoinTimes = downloadedAgentJoinTimes,
                    mostRecentMessage = newestMessages[dehydratedConversation.conversationId].toOption(),
                    mostRecentAttachment = newestAttachments[dehydratedConversation.conversationId].toOption(),
                    mostRecentNoun = newestNouns[dehydratedConversation.conversationId].toOption(),
                    mostRecentChooseNoun = newestChooseNouns[dehydratedConversation.conversationId].toOption(),
                    mostRecentDeletion = newestDeletions[dehydratedConversation.conversationId].toOption(),
                    mostRecentAuthenticatedForm = newestAuthenticatedForms[dehydratedConversation.conversationId].toOption(),
                    mostRecentAuthenticatedFormSubmission = newestAuthenticatedFormSubmissions[dehydratedConversation.conversationId].toOption(),
                    mostRecentAutoReply = newestAutoReplies[dehydratedConversation.conversationId].toOption()
                )
            }

    /**
     * Returns null when no row is stored; otherwise it hydrates with fresh per-conversation
     * queries, not with the maps used by observeConversations.
     */
    suspend fun getConversation(conversationId: ConversationId): Conversation? =
            conversationLocalDataSource.getConversation(conversationId)
                ?.let { hydrateConversation(it) }

    /**
     * Queries each source in turn for this one conversation and wraps each nullable result with
     * toOption, so an absent item becomes None.
     */
    private suspend fun hydrateConversation(dehydratedConversation: DehydratedConversation): Conversation {
        val conversationId = dehydratedConversation.conversationId

        // first() suspends until the join-times flow emits and throws NoSuchElementException if
        // the flow completes without a value.
        val agentJoinTimes =
            agentJoinTimeRepository.getJoinTimes(conversationId)
                .first()

        val mostRecentMessage = messageRepository.getNewestMessageForConversation(conversationId).toOption()
        val mostRecentAttachment = attachmentRepository.getNewestAttachmentsForConversation(conversationId).toOption()
        val mostRecentNoun = nounRepository.getNewestNounsForConversation(conversationId).toOption()
        val mostRecentChooseNoun = chooseNounRepository.getNewestChooseNounsForConversation(conversationId).toOption()
        val mostRecentDeletion = deletionRepository.getNewestDeletionsForConversation(conversationId).toOption()
        val mostRecentAuthenticatedForm = authenticatedFormsRepository.getNewestAuthenticatedForms(conversationId).toOption()
        val mostRecentAuthenticatedFormSubmission = authenticatedFormsRepository.getNewestAuthenticatedFormSubmissions(conversationId).toOption()
        val mostRecentAutoReply = autoReplyLocalDataSource.getNewest(conversationId).toOption()

        return hydrateConversation(
            dehydratedConversation = dehydratedConversation,
            agentJoinTimes = agentJoinTimes,
            mostRecentMessage = mostRecentMessage,
            mostRecentAttachment = mostRecentAttachment,
            mostRecentNoun = mostRecentNoun,
            mostRecentChooseNoun = mostRecentChooseNoun,
            mostRecentDeletion = mostRecentDeletion,
            mostRecentAuthenticatedForm = mostRecentAuthenticatedForm,
            mostRecentAuthenticatedFormSubmission = mostRecentAuthenticatedFormSubmission,
            mostRecentAutoReply = mostRecentAutoReply,
        )
    }

    /**
     * Applies the same join-time and agent steps as buildHydratedConversations, but for a single
     * conversation and an already-fetched list. Filtering by conversationId keeps only this
     * conversation's entries before associate, where a later entry for the same user replaces an
     * earlier one.
     */
    private fun hydrateConversation(
        dehydratedConversation: DehydratedConversation,
        agentJoinTimes: List<AgentJoined>,
        mostRecentMessage: Option<Message>,
        mostRecentAttachment: Option<Attachment>,
        mostRecentNoun: Option<Noun>,
        mostRecentChooseNoun: Option<ChooseNoun>,
        mostRecentDeletion: Option<Deletion>,
        mostRecentAuthenticatedForm: Option<AuthenticatedForm>,
        mostRecentAuthenticatedFormSubmission: Option<AuthenticatedFormSubmission>,
        mostRecentAutoReply: Option<AutoReply>
    ): Conversation {
        val downloadedAgentJoinTimes =
            agentJoinTimes
                .filter { it.conversationId == dehydratedConversation.conversationId }
                .associate { it.agent.userId to it.joinDate }

        val agents =
            downloadedAgentJoinTimes.keys
                .toList()
                .mapNotNull { user -> agentDataSource.getAgent(user) }

        return hydrate(
            dehydMapped = dehydratedConversation,
            agents = agents,
            agentJoinTimes = downloadedAgentJoinTimes,
            mostRecentMessage = mostRecentMessage,
            mostRecentAttachment = mostRecentAttachment,
            mostRecentNoun = mostRecentNoun,
            mostRecentChooseNoun = mostRecentChooseNoun,
            mostRecentDeletion = mostRecentDeletion,
            mostRecentAuthenticatedForm = mostRecentAuthenticatedForm,
            mostRecentAuthenticatedFormSubmission = mostRecentAuthenticatedFormSubmission,
            mostRecentAutoReply = mostRecentAutoReply
        )
    }

    /**
     * Re-runs full hydration for every pending conversation on each emission of the data source,
     * so every emission costs one set of queries per conversation.
     */
    fun getConversationsPendingArchiving(): Flow<List<Conversation>> =
            conversationLocalDataSource
                .getConversationsPendingArchiving()
                .map {
                    // Flow.map accepts a suspending lambda, so the suspend hydrateConversation can
                    // run here; the conversations are processed one after another.
                    it.map { dehydratedConversation ->
                        hydrateConversation(dehydratedConversation)
                    }
                }

    /**
     * Same hydration pattern as getConversationsPendingArchiving, applied to conversations
     * returned by getConversationsPendingReadMarker.
     */
    fun getConversationsPendingReadMarkerSync(): Flow<List<Conversation>> =
            conversationLocalDataSource
                .getConversationsPendingReadMarker()
                .map {
                    // Hydrates sequentially, one set of queries per conversation, whenever the
                    // data source emits.
                    it.map { dehydratedConversation ->
                        hydrateConversation(dehydratedConversation)
                    }
                }

    /**
     * Persists only what conversation.dehydrate() returns. Observers of observeConversations see
     * the change only if the data source's conversations flow re-emits, and then no sooner than
     * the 500 ms throttle allows after the first emission.
     */
    suspend fun saveConversation(conversation: Conversation) {
        val dehydratedConversation = conversation.dehydrate()
        conversationLocalDataSource.save(dehydratedConversation)
    }

    /**
     * Removes the row through the local data source; an open observeConversations stream drops the
     * conversation on its next rebuild if the conversations flow re-emits.
     */
    suspend fun deleteConversation(conversationId: ConversationId) {
        conversationLocalDataSource.deleteConversation(conversationId)
    }

}
