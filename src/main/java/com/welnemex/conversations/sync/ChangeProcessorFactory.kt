/*
 * Builds the lists of change processors that sync runs, grouped by what each list needs in order
 * to work: a web socket connection or plain internet access. Each shared handler passed in is
 * wrapped in one of two adapters. DatabaseChangeProcessor takes the RxJava ioScheduler, and
 * WebsocketChangeProcessor takes the coroutine parentJob and dispatcher. Both also take the
 * logger. Every call to a create method builds fresh wrapper instances around the same injected
 * handler objects. So calling one twice yields two wrappers over one handler.
 */
package com.welnemex.conversations.sync

import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.sync.processor.AgentTypingProcessor
import com.welnemex.conversations.sync.processor.ArchiveConversationProcessor
import com.welnemex.conversations.sync.processor.AuthenticatedFormProcessor
import com.welnemex.conversations.sync.processor.AuthenticatedFormSubmissionProcessor
import com.welnemex.conversations.sync.processor.AutoReplyProcessor
import com.welnemex.conversations.sync.processor.ChangeProcessor
import com.welnemex.conversations.sync.processor.ConversationElementProcessor
import com.welnemex.conversations.sync.processor.DatabaseChangeProcessor
import com.welnemex.conversations.sync.processor.DatabaseItemProcessor
import com.welnemex.conversations.sync.processor.DeletionProcessor
import com.welnemex.conversations.sync.processor.DownloadAttachmentProcessor
import com.welnemex.conversations.sync.processor.HydrateMessageAgentDetailsProcessor
import com.welnemex.conversations.sync.processor.IncomingAttachmentProcessor
import com.welnemex.conversations.sync.processor.IncomingChooseNounProcessor
import com.welnemex.conversations.sync.processor.IncomingMessageProcessor
import com.welnemex.conversations.sync.processor.IncomingNounProcessor
import com.welnemex.conversations.sync.processor.ReadMarkerProcessor
import com.welnemex.conversations.sync.processor.SyncConversationsProcessor
import com.welnemex.conversations.sync.processor.UserJoinedEventProcessor
import com.welnemex.conversations.sync.processor.WebSocketItemProcessor
import com.welnemex.conversations.sync.processor.WebsocketChangeProcessor
import io.reactivex.Scheduler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * The first four parameters are handed unchanged to every wrapper built here, and the rest are the
 * handlers being wrapped. A handler is only ever used by a wrapper if one of the create methods
 * below names it.
 */
class ChangeProcessorFactory(
    private val parentJob: Job,
    private val dispatcher: CoroutineContext,
    private val ioScheduler: Scheduler,
    private val logger: Logger,
    private val incomingMessageProcessor: IncomingMessageProcessor,
    private val userJoinedEventProcessor: UserJoinedEventProcessor,
    private val hydrateMessageAgentDetailsProcessor: HydrateMessageAgentDetailsProcessor,
    private val archiveConversationProcessor: ArchiveConversationProcessor,
    private val agentTypingProcessor: AgentTypingProcessor,
    private val incomingAttachmentProcessor: IncomingAttachmentProcessor,
    private val downloadAttachmentProcessor: DownloadAttachmentProcessor,
    private val syncConversationsProcessor: SyncConversationsProcessor,
    private val incomingNounProcessor: IncomingNounProcessor,
    private val incomingChooseNounProcessor: IncomingChooseNounProcessor,
    private val conversationElementProcessor: ConversationElementProcessor,
    private val deletionProcessor: DeletionProcessor,
    private val authenticatedFormProcessor: AuthenticatedFormProcessor,
    private val authenticatedFormSubmissionProcessor: AuthenticatedFormSubmissionProcessor,
    private val readMarkerProcessor: ReadMarkerProcessor,
    private val autoReplyProcessor: AutoReplyProcessor,
) {
    /**
     * Returns only conversationElementProcessor, the same instance that
     * createWebSocketBoundProcessors wraps first in a DatabaseChangeProcessor. Callers that need
     * the bare database handler therefore see the one the web socket group also drives.
     */
    fun websocketBoundDatabaseProcessors(): List<DatabaseItemProcessor<*>> =
            listOf(conversationElementProcessor)

    /**
     * Thirteen wrappers: one database-driven wrapper for conversation elements, then twelve
     * coroutine-driven wrappers, one per incoming handler. The list order matches the argument
     * order written here, so a caller that depends on order must be kept in step when entries are
     * added or moved.
     */
    fun createWebSocketBoundProcessors(): List<ChangeProcessor> =
            listOf(DatabaseChangeProcessor(ioScheduler, logger, conversationElementProcessor),
                   WebsocketChangeProcessor(parentJob, dispatcher, logger, incomingMessageProcessor),
                   WebsocketChangeProcessor(parentJob, dispatcher, logger, userJoinedEventProcessor),
                   WebsocketChangeProcessor(parentJob, dispatcher, logger, agentTypingProcessor),
                   WebsocketChangeProcessor(parentJob, dispatcher, logger, incomingAttachmentProcessor),
                   WebsocketChangeProcessor(parentJob, dispatcher, logger, syncConversationsProcessor),
                   WebsocketChangeProcessor(parentJob, dispatcher, logger, incomingNounProcessor),
                   WebsocketChangeProcessor(parentJob, dispatcher, logger, incomingChooseNounProcessor),
                   WebsocketChangeProcessor(parentJob, dispatcher, logger, readMarkerProcessor),
                   WebsocketChangeProcessor(parentJob, dispatcher, logger, deletionProcessor),
                   WebsocketChangeProcessor(parentJob, dispatcher, logger, authenticatedFormProcessor),
                   WebsocketChangeProcessor(parentJob, dispatcher, logger, authenticatedFormSubmissionProcessor),
                   WebsocketChangeProcessor(parentJob, dispatcher, logger, autoReplyProcessor))

    /**
     * Three database-driven wrappers, all on ioScheduler and none using parentJob or dispatcher.
     * Cancelling parentJob therefore has no direct effect on these, as far as this factory is
     * concerned.
     */
    fun createInternetBoundProcessors(): List<ChangeProcessor> =
            listOf(DatabaseChangeProcessor(ioScheduler, logger, downloadAttachmentProcessor),
                   DatabaseChangeProcessor(ioScheduler, logger, hydrateMessageAgentDetailsProcessor),
                   DatabaseChangeProcessor(ioScheduler, logger, archiveConversationProcessor))
}
