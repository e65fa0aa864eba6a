/*
 * Exercises secure chat over real conversation tables: each repository sits on a SQLite data
 * source and DAO built on one shared test database manager, and use cases and change processors
 * run against those repositories. The network edges are replaced locally, with an OkHttp
 * interceptor that answers REST calls with a fixed overview and a small in-test WebSocket server
 * that holds a single client. Most use cases run on Dispatchers.Unconfined with a rethrowing
 * logger, so their work starts on the test thread and any logged error fails the test. The
 * sync-layer and chat-screen tests use real dispatchers and collect errors into a list instead.
 * JUnit builds a fresh instance per test, so every field here is new for each test, and close()
 * tears them down in order.
 */
package com.welnemex.conversations

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.database.TrampolineSchedulers
import com.welnemex.android.database.testDatabase
import com.welnemex.android.database.conversation.AgentDao
import com.welnemex.android.database.conversation.AgentTable
import com.welnemex.android.database.conversation.AttachmentDao
import com.welnemex.android.database.conversation.AttachmentTable
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable
import com.welnemex.android.database.conversation.AuthenticatedFormTable
import com.welnemex.android.database.conversation.AuthenticatedFormsDao
import com.welnemex.android.database.conversation.AutoReplyDao
import com.welnemex.android.database.conversation.AutoReplyTable
import com.welnemex.android.database.conversation.ChooseNounDao
import com.welnemex.android.database.conversation.ChooseNounTable
import com.welnemex.android.database.conversation.ConversationAgentJoinTimesTable
import com.welnemex.android.database.conversation.ConversationMessagesDao
import com.welnemex.android.database.conversation.ConversationMessagesTable
import com.welnemex.android.database.conversation.ConversationsDao
import com.welnemex.android.database.conversation.ConversationsTable
import com.welnemex.android.database.conversation.DeletionDao
import com.welnemex.android.database.conversation.DeletionTable
import com.welnemex.android.database.conversation.NounDao
import com.welnemex.android.database.conversation.NounTable
import com.welnemex.android.database.conversation.SqliteAgentDataSource
import com.welnemex.android.database.conversation.SqliteAgentJoinTimeLocalDataSource
import com.welnemex.android.database.conversation.SqliteAttachmentLocalDataSource
import com.welnemex.android.database.conversation.SqliteAuthenticatedFormsLocalDataSource
import com.welnemex.android.database.conversation.SqliteChooseNounLocalDataSource
import com.welnemex.android.database.conversation.SqliteConversationLocalDataSource
import com.welnemex.android.database.conversation.SqliteConversationMessagesLocalDataSource
import com.welnemex.android.database.conversation.SqliteDeletionLocalDataSource
import com.welnemex.android.database.conversation.SqliteNounLocalDataSource
import com.welnemex.android.database.conversation.SqliteUserDataSource
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.EncryptedUserId
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.conversations.attachable.model.asAttachable
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.image.Failure
import com.welnemex.conversations.image.ImageDetailsViewModel
import com.welnemex.conversations.image.ImageDetailsViewModelFactory
import com.welnemex.conversations.image.Loaded
import com.welnemex.conversations.image.Loading
import java.nio.file.Files
import com.welnemex.conversations.attachable.persistence.DraftAttachablesRepository
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.AddCurrentAttachablesToConversationUseCase
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.AgentService
import com.welnemex.conversations.author.network.AgentsApi
import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.common.network.NetworkTaskRegistry
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.common.util.UUIDIdFactory
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.conversation.model.ReadMarker
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase
import com.welnemex.conversations.noun.model.NounAmount_string
import com.welnemex.conversations.noun.model.NounInfo
import com.welnemex.conversations.noun.model.NounStatus
import com.welnemex.conversations.noun.persistence.NounRepository
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import com.welnemex.conversations.attachment.network.AttachmentApi
import com.welnemex.conversations.attachment.network.AttachmentService
import com.welnemex.conversations.attachment.network.DownloadProgressPublisher
import com.welnemex.conversations.attachment.persistence.AttachmentProgressRepository
import com.welnemex.conversations.conversation.network.ConversationsApi
import com.welnemex.conversations.conversation.network.ConversationsService
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase
import com.welnemex.conversations.di.CtxConnectivityMonitor
import com.welnemex.conversations.di.SimpleReconnectionWaitTimePolicy
import com.welnemex.conversations.sync.ChangeProcessorFactory
import com.welnemex.conversations.sync.ScreenRegistry
import com.welnemex.conversations.sync.SyncLayer
import com.welnemex.conversations.sync.processor.AgentTypingProcessor
import com.welnemex.conversations.sync.processor.ArchiveConversationProcessor
import com.welnemex.conversations.sync.processor.AuthenticatedFormProcessor
import com.welnemex.conversations.sync.processor.AuthenticatedFormSubmissionProcessor
import com.welnemex.conversations.sync.processor.AutoReplyProcessor
import com.welnemex.conversations.sync.processor.ConversationElementProcessor
import com.welnemex.conversations.sync.processor.DeletionProcessor
import com.welnemex.conversations.sync.processor.DownloadAttachmentProcessor
import com.welnemex.conversations.sync.processor.HydrateMessageAgentDetailsProcessor
import com.welnemex.conversations.sync.processor.IncomingAttachmentProcessor
import com.welnemex.conversations.sync.processor.IncomingChooseNounProcessor
import com.welnemex.conversations.sync.processor.SyncConversationsProcessor
import com.welnemex.conversations.sync.processor.UploadAttachmentProcessor
import com.welnemex.conversations.sync.processor.UserJoinedEventProcessor
import com.welnemex.conversations.sync.processor.ConversationReadMarkerProcessor
import com.welnemex.conversations.sync.processor.IncomingMessageProcessor
import com.welnemex.conversations.sync.processor.IncomingNounProcessor
import com.welnemex.conversations.sync.processor.ReadMarkerProcessor
import com.welnemex.conversations.sync.processor.SendNounProcessor
import com.welnemex.conversations.sync.processor.SenderMessageProcessor
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.awaitOnMain
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.attachment.usecase.DownloadAttachmentUseCase
import com.welnemex.conversations.attachment.usecase.GetAttachmentFileUseCase
import com.welnemex.conversations.attachment.usecase.RetryAttachmentUploadUseCase
import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import com.welnemex.conversations.authenticatedForms.usecase.LoadAuthenticatedFormUrlFromConversationUseCase
import com.welnemex.conversations.author.usecase.GetAgentsTypingUseCase
import com.welnemex.conversations.common.persistence.InstitutionDataSource
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.welnemex.conversations.conversation.ConversationViewModel
import com.welnemex.conversations.conversation.isSendEnabled
import com.welnemex.conversations.conversation.usecase.GetConversationItemsUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetFileInfoUseCase
import com.welnemex.conversations.conversation.usecase.NotifyUserTypingUseCase
import com.welnemex.conversations.conversation.usecase.ObserveSupportedNounsUseCase
import com.welnemex.conversations.conversation.usecase.SaveDraftUseCase
import com.welnemex.conversations.conversation.usecase.SyncConversationWhileConnectedToWebsocketUseCase
import com.welnemex.conversations.di.NounConfiguration
import com.welnemex.conversations.di.NounConfigurationStorage
import com.welnemex.conversations.institution.model.InstitutionId
import com.welnemex.conversations.institution.network.InstitutionDetailsApi
import com.welnemex.conversations.institution.persistence.InstitutionDetailsRepository
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import com.welnemex.conversations.common.network.WelnemexCallAdapterFactory
import com.welnemex.conversations.common.network.WelnemexConverterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welnemex.conversations.noun.network.NetworkNoun
import com.welnemex.conversations.noun.network.NounDeserializer
import com.google.gson.JsonParser
import com.welnemex.conversations.sync.model.ServerConnectionStatus
import java.io.DataInputStream
import java.io.File
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.withTimeout
import io.ktor.client.HttpClient
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/**
 * Secure chat and its sync over the conversation tables, joined as the app joins
 * them: use cases and change processors -> repositories -> SQLite data sources.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationSyncTest {

    /**
     * The clock is fixed at this instant, so every timestamp a use case stamps equals now; the
     * read-marker and overview tests compare against it.
     */
    private val now = Instant.parse("2026-03-01T10:00:00Z")
    private val clock = Clock.fixed(now, ZoneOffset.UTC)
    /**
     * Matches the id of signedInUser, so messages the use cases author carry this id and count as
     * the user's own.
     */
    private val me = UserId("user-1")
    /**
     * Author of the incoming elements; the agent store is expected to learn its first name from
     * them.
     */
    private val agent = Author(UserId("agent-7"), "Dana", "Ortiz")

    /**
     * The same schedulers object is handed to every table.
     */
    private val schedulers = TrampolineSchedulers
    private val conversationsTable = ConversationsTable(schedulers)
    private val messagesTable = ConversationMessagesTable(schedulers)
    private val agentTable = AgentTable(schedulers)
    private val joinTimesTable = ConversationAgentJoinTimesTable(schedulers)
    private val attachmentTable = AttachmentTable(schedulers)
    private val nounTable = NounTable(schedulers)
    private val chooseNounTable = ChooseNounTable(schedulers)
    private val deletionTable = DeletionTable(schedulers)
    private val formTable = AuthenticatedFormTable(schedulers)
    private val submissionTable = AuthenticatedFormSubmissionTable(schedulers)
    private val autoReplyTable = AutoReplyTable(schedulers)
    /**
     * One manager over all eleven tables; each DAO below takes this manager plus the table or
     * tables it reads, so they all share one database, which close() closes.
     */
    private val manager = testDatabase(
        conversationsTable, messagesTable, agentTable, joinTimesTable, attachmentTable, nounTable,
        chooseNounTable, deletionTable, formTable, submissionTable, autoReplyTable,
    )

    /** The signed-in user, as the user tables would give it. */
    private val signedInUser = object : UserLocalDataSource {
        // Only observeUser and getUser answer, from this fixed user whose id is me.id; every other
        // member calls error, so any path that writes the user fails the test.
        val user = UserVo(me.id, null, "Sam", null, "Lee", null, null, null, null, "sam", null, UserType.INDIVIDUAL, 0L, null, true, null)
        override fun observeUser() = flowOf(user)
        override suspend fun getUser() = user
        override fun updateUser(user: UserVo) = error("unused")
        override suspend fun updateAddress(address: Address) = error("unused")
        override suspend fun updatePhoneNumber(phoneNumber: String) = error("unused")
        override suspend fun updateEmail(email: String) = error("unused")
        override suspend fun updatePreferredName(preferredName: String?) = error("unused")
        override suspend fun setProfilePhotoLastUpdated(lastUpdated: Instant) = error("unused")
        override suspend fun setEncryptedId(encryptedId: EncryptedUserId) = error("unused")
        override suspend fun updatePasscode(passcode: String) = error("unused")
    }
    /**
     * Rethrows, so a use case that catches and logs an error still fails the test.
     */
    private val logger = object : Logger {
        override fun log(message: String) = Unit
        override fun logError(throwable: Throwable) = throw throwable
    }
    /**
     * Unconfined starts each coroutine on the calling thread, so a use case given io for both of
     * its dispatchers does its work before run returns, up to its first real suspension.
     */
    private val io = Dispatchers.Unconfined
    /**
     * Parent of every use case and socket coroutine built with it; cancelled after each test.
     */
    private val job = Job()

    /**
     * Wraps the fake user source; the user repository, the agent repository and the user-joined
     * processor read the user through it.
     */
    private val userDataSource = SqliteUserDataSource(signedInUser)
    private val userRepository = UserRepository(userDataSource)
    /**
     * One agent DAO serves both the agent table and the join-times table, and the agent data
     * source and the join-time sources below share it.
     */
    private val agentDao = AgentDao(manager, agentTable, joinTimesTable)
    private val agents = SqliteAgentDataSource(agentDao)
    /**
     * Like each element repository below, it takes the shared agent source next to its own data
     * source.
     */
    private val messageRepository =
        MessageRepository(SqliteConversationMessagesLocalDataSource(ConversationMessagesDao(manager, messagesTable)), agents)
    private val attachmentRepository = AttachmentRepository(SqliteAttachmentLocalDataSource(AttachmentDao(manager, attachmentTable)), agents)
    private val nounRepository = NounRepository(SqliteNounLocalDataSource(NounDao(manager, nounTable)), agents)
    private val deletionRepository = DeletionRepository(SqliteDeletionLocalDataSource(DeletionDao(manager, deletionTable)), agents)
    private val formsRepository =
        AuthenticatedFormsRepository(SqliteAuthenticatedFormsLocalDataSource(AuthenticatedFormsDao(manager, formTable, submissionTable)), agents)
    /**
     * Auto replies are passed on as the DAO itself, with no repository in between.
     */
    private val autoReplies = AutoReplyDao(manager, autoReplyTable)
    /**
     * Hands back every stream unchanged.
     */
    private val taskRegistry = object : NetworkTaskRegistry {
        override fun <T : Any> registerNetworkTask(flowable: Flowable<T>) = flowable
        override fun <T : Any> registerNetworkTask(observable: Observable<T>) = observable
        override fun <T : Any> registerNetworkTask(single: Single<T>) = single
    }
    /**
     * No test here stands up a server at this base URL; the agent names checked below come from
     * processed elements.
     */
    private val agentRepository = AgentRepository(
        AgentService(Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(AgentsApi::class.java), taskRegistry),
        agents, userDataSource, io, clock,
    )
    private val chooseNounRepository = ChooseNounRepository(agentRepository, SqliteChooseNounLocalDataSource(ChooseNounDao(manager, chooseNounTable)))
    /**
     * Besides its own data source, it takes every element repository and the auto-reply DAO.
     */
    private val conversationRepository = ConversationRepository(
        SqliteConversationLocalDataSource(ConversationsDao(manager, conversationsTable)),
        AgentJoinTimeRepository(agents, SqliteAgentJoinTimeLocalDataSource(agentDao, signedInUser)),
        agents, messageRepository, attachmentRepository, nounRepository, chooseNounRepository, deletionRepository,
        formsRepository, autoReplies,
    )
    /**
     * Given port 0 and never opened in these tests, so anything sent through it fails; the
     * read-marker test relies on that.
     */
    private val webSocket = ConversationsWebSocket(
        HttpClient(), "127.0.0.1", Gson(), clock, userRepository, logger, false, true, io, 0, job,
    )
    /**
     * Applies incoming message elements to the tables; the same path handles the server's echo of
     * the user's own message.
     */
    private val incomingMessages =
        IncomingMessageProcessor(webSocket, messageRepository, conversationRepository, agentRepository, AgentsTypingRepository())

    /**
     * fetchItems emits the messages still waiting to be sent, so an empty list means nothing is
     * queued.
     */
    private val sender = SenderMessageProcessor(messageRepository, webSocket, io)

    /** A new conversation with [text] queued, and the message as the sender has it to send. */
    private suspend fun newConversationSending(text: String): Pair<ConversationId, Message> {
        // Creates the conversation with UUID ids; the returned id is the one the message is
        // enqueued under.
        val conversationId = CreateNewConversationUseCase(UUIDIdFactory, conversationRepository, clock, userRepository, io, io, logger, job).run(Unit)
        EnqueueMessageUseCase(messageRepository, conversationRepository, userRepository, clock, UUIDIdFactory, io, io, logger, job)
            .run(EnqueueMessageUseCase.Params(conversationId, text))
        // single() fails unless exactly one message is queued, so the pair holds that message as
        // the sender has it.
        return conversationId to sender.fetchItems().blockingFirst().single()
    }

    @After
    fun close() {
        // Stores are cleared first so the view models stop their use cases while the job and
        // database still exist; then the job is cancelled and the database closed.
        screens.forEach { it.clear() }
        job.cancel()
        manager.closeDatabase()
    }

    @Test
    fun aSentMessageWaitsAsPendingUntilTheServerEchoConfirmsIt() = runBlocking {
        // The enqueued message starts pending and outgoing, authored by the signed-in user.
        val (conversationId, pending) = newConversationSending("Can I raise my card limit?")
        assertEquals(MessageStatus.PENDING_SEND to Direction.OUTGOING, pending.status to pending.direction)
        assertEquals(me, pending.author.userId)
        val stored = conversationRepository.getConversation(conversationId)!!
        // The stored conversation's newest element is that message: the map keeps its id, so
        // Some(id) is expected, while a newest element of another kind would give Some(null).
        assertEquals(Some(pending.messageId), stored.mostRecentElement.map { (it as? com.welnemex.conversations.conversation.model.MostRecentElement.Message)?.value?.messageId })
        // Enqueueing leaves no draft text behind.
        assertTrue(stored.draftMessage.isEmpty())

        // The server echoes the message back as confirmed; the user's own message is not unread.
        incomingMessages.processItem(pending.copy(status = MessageStatus.CONFIRMED))

        // The echo replaced the pending row instead of adding a second one: one message, now
        // confirmed.
        assertEquals(listOf(MessageStatus.CONFIRMED), messageRepository.getMessages(conversationId).first().map { it.status })
        // The user's own message adds nothing to the unread count.
        assertEquals(0, conversationRepository.getConversation(conversationId)!!.unreadCount)
        // Once confirmed, it is off the sender's queue.
        assertEquals(emptyList<Message>(), sender.fetchItems().blockingFirst())
    }

    @Test
    fun theBanksOverviewHoldingASentMessageNoNewerThanTheLocalOneLeavesNothingToSendAgain() = runBlocking {
        val (conversationId, pending) = newConversationSending("Please raise my card limit.")

        // The socket sent it and the bank holds it, with the same time; its echo is not in yet when
        // the conversations overview (a websocket connect's sync) comes back.
        val overview = """[{"conversationId":"${conversationId.id}","mostRecentElement":{"com.welnemex.conversations.api.Message":""" +
            """{"conversationId":"${conversationId.id}","messageId":"${pending.messageId.id}","userId":{"userType":"CONSUMER","id":"${me.id}"},""" +
            """"timestamp":${now.toEpochMilli()},"text":"Please raise my card limit."}},"participants":[],"unreadMessageCount":0,""" +
            """"startedByUserId":{"userType":"CONSUMER","id":"${me.id}"}}]"""
        // Parsed with a plain Gson; true means the fetch and store went through.
        assertTrue(fetchConversations(overview, Gson()))

        // The bank's copy confirms it, so the sender has nothing to send again.
        assertEquals(listOf(MessageStatus.CONFIRMED), messageRepository.getMessages(conversationId).first().map { it.status })
        // With nothing pending, the sender's queue is empty, so no second send happens.
        assertEquals(emptyList<Message>(), sender.fetchItems().blockingFirst())
    }

    @Test
    fun aSharedAccountThatIsTheNewestElementInTheBanksOverviewIsTheConversationsNewest() = runBlocking {
        val conversationId = ConversationId("c-4")
        // A conversation unknown locally, whose newest element is an Account noun with entity id
        // acc-42 and a string amount.
        val overview = """[{"conversationId":"${conversationId.id}","mostRecentElement":{"com.welnemex.conversations.api.Noun":""" +
            """{"conversationId":"${conversationId.id}","elementId":"n-1","userId":{"userType":"CONSUMER","id":"${me.id}"},""" +
            """"timestamp":${now.toEpochMilli()},"source":"Welnemex","entityType":"Account","entityId":"acc-42",""" +
            """"title":"Everyday checking","amount":{"string":"$1,204.10"}}},"participants":[],"unreadMessageCount":0,""" +
            """"startedByUserId":{"userType":"CONSUMER","id":"${me.id}"}}]"""
        // Nouns are read with NounDeserializer, as the app's API module sets up its Gson.
        assertTrue(fetchConversations(overview, GsonBuilder().registerTypeAdapter(NetworkNoun::class.java, NounDeserializer()).create()))

        // The payload's entityId becomes the noun's referenceId, and the conversation itself is
        // created from the overview.
        assertEquals(Some("acc-42"), conversationRepository.getConversation(conversationId)!!.mostRecentElement
            .map { (it as? com.welnemex.conversations.conversation.model.MostRecentElement.Noun)?.value?.referenceId })
    }

    /** Runs the app's fetch of the conversations overview against a bank that answers [overview]. */
    private suspend fun fetchConversations(overview: String, gson: Gson): Boolean {
        // This interceptor answers every request with status 200 and the overview as body, so no
        // connection is made and the path or method asked for makes no difference.
        val bank = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(overview.toResponseBody()).build()
        }.build()
        // Uses the app's converter and call adapter factories, so the body is parsed the same way
        // the app parses it, with the Gson given here.
        val service = ConversationsService(
            Retrofit.Builder().baseUrl("http://127.0.0.1/").client(bank)
                .addConverterFactory(WelnemexConverterFactory.create(gson))
                .addCallAdapterFactory(WelnemexCallAdapterFactory.create(Dispatchers.IO))
                .build().create(ConversationsApi::class.java),
            userRepository, Dispatchers.IO,
        )
        // Runs the same use case the sync processor wraps, over this test's repositories, and
        // returns its result.
        return GetRemoteConversationsUseCase(
            service, conversationRepository, messageRepository, agentRepository, attachmentRepository, AttachmentProgressRepository(),
            AgentJoinTimeRepository(agents, SqliteAgentJoinTimeLocalDataSource(agentDao, signedInUser)), chooseNounRepository,
            nounRepository, deletionRepository, formsRepository, autoReplies,
        ).run()
    }

    @Test
    fun agentElementsReopenAndCountOnceWhileReadMarkersOnlyMoveForward() = runBlocking {
        val conversationId = ConversationId("c-1")
        // An incoming confirmed message from the agent, a minute before now.
        val reply = Message(MessageId("m-1"), conversationId, agent, now.minusSeconds(60), Direction.INCOMING, "Yes, we can help.", MessageStatus.CONFIRMED, false)

        // An unknown conversation is created from the element; a redelivery doesn't count again.
        incomingMessages.processItem(reply)
        // The same element again, as a redelivery would bring it.
        incomingMessages.processItem(reply)
        var conversation = conversationRepository.getConversation(conversationId)!!
        // One unread despite two deliveries, and the conversation created from the element is
        // open.
        assertEquals(1 to ConversationStatus.Open, conversation.unreadCount to conversation.status)
        // The agent's first name was stored from the element's author.
        assertEquals(Some("Dana"), arrow.core.Option.fromNullable(agentRepository.getAgent(agent.userId).orNull()?.firstName))

        // Archived locally, a new agent message reopens it.
        ArchiveConversationUseCase(conversationRepository, io, io, logger, job).run(conversationId)
        // Local archiving leaves the status at PendingToArchive.
        assertEquals(ConversationStatus.PendingToArchive, conversationRepository.getConversation(conversationId)!!.status)
        // A new id and a later timestamp, 30 s before now, make this a new element: it reopens the
        // conversation and adds one unread, so 1 + 1 = 2.
        incomingMessages.processItem(reply.copy(messageId = MessageId("m-2"), timestamp = now.minusSeconds(30)))
        conversation = conversationRepository.getConversation(conversationId)!!
        assertEquals(2 to ConversationStatus.Open, conversation.unreadCount to conversation.status)

        // Reading sets the marker and leaves it for the websocket to send.
        MarkConversationAsReadUseCase(
            conversationRepository, messageRepository, attachmentRepository, nounRepository, chooseNounRepository,
            deletionRepository, formsRepository, autoReplies, clock, io, io, logger, job,
        ).run(conversationId)
        conversation = conversationRepository.getConversation(conversationId)!!
        // Reading clears unread to 0, sets the marker to the fixed clock's now and flags it for
        // sending.
        assertEquals(Triple(0, Some(now), true), Triple(conversation.unreadCount, conversation.readMarker, conversation.isPendingReadMarkerSync))
        // Its fetchItems lists conversations whose read marker is waiting to be sent.
        val readMarkers = ConversationReadMarkerProcessor(conversationRepository, webSocket, io)
        assertEquals(listOf(conversationId), readMarkers.fetchItems().blockingFirst().map { it.conversationId })

        // While the socket is closed the send fails and the marker stays pending.
        assertTrue(runCatching { readMarkers.processItem(conversation).blockingAwait() }.isFailure)
        // The failed send leaves the flag set, so the conversation is still listed for sending.
        assertTrue(conversationRepository.getConversation(conversationId)!!.isPendingReadMarkerSync)

        // Markers from the server only move forward.
        val fromServer = ReadMarkerProcessor(webSocket, conversationRepository)
        // A marker 10 s older than the local one is ignored, so it stays at now.
        fromServer.processItem(ReadMarker(conversationId, me, now.minusSeconds(10)))
        assertEquals(Some(now), conversationRepository.getConversation(conversationId)!!.readMarker)
        // A marker 10 s newer replaces it.
        fromServer.processItem(ReadMarker(conversationId, me, now.plusSeconds(10)))
        assertEquals(Some(now.plusSeconds(10)), conversationRepository.getConversation(conversationId)!!.readMarker)
    }

    @Test
    fun aSharedAccountGoesOutWithTheNextMessageAndIsSentOnceEchoed() = runBlocking {
        val conversationId = ConversationId("c-2")
        val drafts = DraftAttachablesRepository()
        // The noun attached to the draft; the next test builds the same one.
        val account = NounInfo("Welnemex", "Account", "acc-42", "Everyday checking", None, NounAmount_string("$1,204.10"), None)
        val add = AddAttachableUseCase(drafts, io, io, logger, job)
        // Adding the same account twice keeps one chip.
        add.run(AddAttachableUseCase.Params(conversationId, listOf(account.asAttachable())))
        // A second add of the same account; the draft keeps one entry, as asserted next.
        add.run(AddAttachableUseCase.Params(conversationId, listOf(account.asAttachable())))
        assertEquals(1, drafts.getAttachables(conversationId).blockingFirst().size)

        // Moves every draft attachable into the conversation: the account becomes a stored noun,
        // and the draft is then emptied.
        AddCurrentAttachablesToConversationUseCase(
            drafts, FileCache(), RuntimeEnvironment.getApplication().contentResolver, attachmentRepository, userRepository, clock, UUIDIdFactory, nounRepository, io, io, logger, job,
        ).run(conversationId)

        assertEquals(0, drafts.getAttachables(conversationId).blockingFirst().size)
        // single() requires exactly one queued noun, so the double add produced no duplicate.
        val pending = SendNounProcessor(nounRepository, webSocket, io).fetchItems().blockingFirst().single()
        // The stored noun keeps the account's id as its referenceId and starts outgoing and
        // pending.
        assertEquals(Triple("acc-42", Direction.OUTGOING, NounStatus.PENDING), Triple(pending.referenceId, pending.direction, pending.status))

        // The server's echo marks it sent, which is what SendNounProcessor waits for.
        IncomingNounProcessor(webSocket, nounRepository, conversationRepository, agentRepository, AgentsTypingRepository())
            .processItem(pending.copy(status = NounStatus.SENT))
        // After the echo it is no longer pending and leaves the send queue.
        assertEquals(emptyList<Any>(), SendNounProcessor(nounRepository, webSocket, io).fetchItems().blockingFirst())
        // The user's own noun adds no unread count.
        assertEquals(0, conversationRepository.getConversation(conversationId)!!.unreadCount)
    }

    @Test
    fun aDraftWhoseFileIsGoneSendsNothingSoTheAccountIsNotSentTwice() = runBlocking {
        val conversationId = ConversationId("c-3")
        val drafts = DraftAttachablesRepository()
        val account = NounInfo("Welnemex", "Account", "acc-42", "Everyday checking", None, NounAmount_string("$1,204.10"), None)
        // The picked file was removed from the device before the user sent the draft.
        val gone = File(RuntimeEnvironment.getApplication().cacheDir, "statement.pdf").apply { delete() }
        // The file info claims 1024 bytes at a URI where no file exists.
        val file = ValidatedAttachmentFileInfo(gone.toURI().toString(), "statement.pdf", "application/pdf", 1024)
        // The account first, then the file, in one draft.
        AddAttachableUseCase(drafts, io, io, logger, job)
            .run(AddAttachableUseCase.Params(conversationId, listOf(account.asAttachable(), file.asAttachable())))

        val send = AddCurrentAttachablesToConversationUseCase(
            drafts, FileCache(), RuntimeEnvironment.getApplication().contentResolver, attachmentRepository, userRepository, clock, UUIDIdFactory, nounRepository, io, io, logger, job,
        )
        // Sending the draft throws, since the file behind the URI is gone.
        assertTrue(runCatching { send.run(conversationId) }.isFailure)

        // Nothing was stored to send, and both wait in the draft for the next try.
        assertEquals(emptyList<Any>(), SendNounProcessor(nounRepository, webSocket, io).fetchItems().blockingFirst())
        // Both items, the account and the file, are still in the draft.
        assertEquals(2, drafts.getAttachables(conversationId).blockingFirst().size)
    }

    @Test
    fun theWebsocketDeliversAgentMessagesAndSendsTheUsersOwn() = runBlocking {
        // Listens on a free loopback port; the handshake runs on the server's own thread once the
        // client connects.
        val server = OneClientWebSocketServer()
        // Same socket class as the shared one, but pointed at the test server's port and run on
        // Dispatchers.IO.
        val socket = ConversationsWebSocket(
            HttpClient(), "127.0.0.1", Gson(), clock, userRepository, logger, false, true, Dispatchers.IO, server.port, job,
        )
        // Collection starts before open, so the first message cannot be missed; the 30 s timeout
        // keeps a failed connection from hanging the test.
        val incoming = async(Dispatchers.IO) { withTimeout(30_000) { socket.onMessage().first() } }
        socket.open()
        // Waits for Connected before sending, since the server writes frames only after the
        // handshake.
        withTimeout(30_000) { socket.onConnectionStatusChange().filterIsInstance<ServerConnectionStatus.Connected>().first() }
        // The request path the client used, captured during the handshake.
        assertEquals("/a/conversations/api/consumer/websocket", server.path)

        server.sendText(
            """{"event":{"com.welnemex.conversations.api.Message":{"conversationId":"c-3","messageId":"m-9",""" +
                """"userId":{"userType":"ENTERPRISE","id":"agent-7"},"timestamp":1000,"text":"Hi Sam",""" +
                """"userDetails":{"firstName":"Dana","lastName":"Ortiz"}}}}"""
        )
        val received = incoming.await()
        // An ENTERPRISE author arrives as incoming, and the first name comes from userDetails.
        assertEquals(Triple("Hi Sam", Direction.INCOMING, Some("Dana")), Triple(received.text, received.direction, arrow.core.Option.fromNullable(received.author.firstName)))

        // Goes out as the user's own message, with a new id, new text and the signed-in author
        // swapped in.
        socket.send(received.copy(messageId = MessageId("m-10"), text = "Thanks", author = Author(me)))
        // Reads the client's masked frame, then unwraps the event object keyed by the element
        // type.
        val sent = JsonParser.parseString(server.readText()).asJsonObject
            .getAsJsonObject("event").getAsJsonObject("com.welnemex.conversations.api.Message")
        // The user id goes out typed CONSUMER with the signed-in id.
        assertEquals(listOf("m-10", "Thanks", "CONSUMER", "user-1"), listOf(
            sent["messageId"].asString, sent["text"].asString,
            sent.getAsJsonObject("userId")["userType"].asString, sent.getAsJsonObject("userId")["id"].asString,
        ))
        socket.close()
        server.close()
    }

    @Test
    fun aPendingMessageMakesTheSyncLayerConnectSendItAndStoreTheConfirmation() = runBlocking {
        val server = OneClientWebSocketServer()
        // Logged errors are collected here instead of rethrown and checked at the end of the test.
        val errors = mutableListOf<Throwable>()
        val quietLogger = object : Logger {
            override fun log(message: String) = Unit
            override fun logError(throwable: Throwable) { errors += throwable }
        }
        val socket = ConversationsWebSocket(
            HttpClient(), "127.0.0.1", Gson(), clock, userRepository, quietLogger, false, true, Dispatchers.IO, server.port, job,
        )
        // One Retrofit, with no server behind its base URL, serves every REST API the processors
        // are built with.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
        val typing = AgentsTypingRepository()
        val progress = AttachmentProgressRepository()
        val fileCache = FileCache()
        val attachmentService = AttachmentService(retrofit.create(AttachmentApi::class.java), DownloadProgressPublisher(), Schedulers.io(), taskRegistry)
        val conversationsService = ConversationsService(retrofit.create(ConversationsApi::class.java), userRepository, Dispatchers.IO)
        val chooseNouns = SqliteChooseNounLocalDataSource(ChooseNounDao(manager, chooseNounTable))
        val joinTimes = AgentJoinTimeRepository(agents, SqliteAgentJoinTimeLocalDataSource(agentDao, signedInUser))
        // One processor per kind of change: incoming processors read from the socket, and the
        // element processor groups the outgoing senders and the upload processor.
        val factory = ChangeProcessorFactory(
            job, Dispatchers.IO, Schedulers.io(), quietLogger,
            IncomingMessageProcessor(socket, messageRepository, conversationRepository, agentRepository, typing),
            UserJoinedEventProcessor(conversationRepository, joinTimes, agentRepository, userDataSource, socket, Dispatchers.IO),
            HydrateMessageAgentDetailsProcessor(agentRepository, AgentService(retrofit.create(AgentsApi::class.java), taskRegistry), Dispatchers.IO, clock),
            ArchiveConversationProcessor(conversationRepository, conversationsService, Dispatchers.IO),
            AgentTypingProcessor(socket, typing, agentRepository),
            IncomingAttachmentProcessor(socket, attachmentRepository, conversationRepository, agentRepository, typing),
            DownloadAttachmentProcessor(Schedulers.computation(), attachmentRepository, progress, attachmentService, fileCache, Dispatchers.IO),
            SyncConversationsProcessor(
                GetRemoteConversationsUseCase(
                    conversationsService, conversationRepository, messageRepository, agentRepository, attachmentRepository, progress,
                    joinTimes, chooseNounRepository, nounRepository, deletionRepository, formsRepository, autoReplies,
                )
            ),
            IncomingNounProcessor(socket, nounRepository, conversationRepository, agentRepository, typing),
            IncomingChooseNounProcessor(socket, chooseNounRepository, chooseNouns, conversationRepository, typing),
            ConversationElementProcessor(
                clock,
                SenderMessageProcessor(messageRepository, socket, Dispatchers.IO),
                SendNounProcessor(nounRepository, socket, Dispatchers.IO),
                ConversationReadMarkerProcessor(conversationRepository, socket, Dispatchers.IO),
                UploadAttachmentProcessor(Schedulers.computation(), attachmentRepository, progress, attachmentService, fileCache, Dispatchers.IO, clock),
            ),
            DeletionProcessor(socket, deletionRepository, messageRepository, attachmentRepository, nounRepository, chooseNounRepository, formsRepository, conversationRepository, agentRepository, typing),
            AuthenticatedFormProcessor(formsRepository, conversationRepository, agentRepository, socket, typing),
            AuthenticatedFormSubmissionProcessor(formsRepository, conversationRepository, socket),
            ReadMarkerProcessor(socket, conversationRepository),
            AutoReplyProcessor(autoReplies, conversationRepository, socket),
        )
        val syncLayer = SyncLayer(
            ScreenRegistry(job, 1_000), factory, CtxConnectivityMonitor(RuntimeEnvironment.getApplication()), socket,
            SimpleReconnectionWaitTimePolicy { 0 }, Schedulers.single(), Schedulers.computation(), clock, quietLogger, Dispatchers.IO,
        )
        val conversationId = ConversationId("c-4")
        // Enqueued through the Unconfined use case, so the pending message is stored before the
        // layer starts.
        EnqueueMessageUseCase(messageRepository, conversationRepository, userRepository, clock, UUIDIdFactory, io, io, logger, job)
            .run(EnqueueMessageUseCase.Params(conversationId, "Is my transfer through?"))

        // The device is online.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
        // A capabilities object with internet added, set on the active network so the connectivity
        // monitor sees the device online.
        val online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        org.robolectric.Shadows.shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)

        // No screen shows the conversation: the pending message alone makes the layer connect.
        syncLayer.start()
        // Blocks until the client sends a text frame; the server socket's 15 s read timeout bounds
        // the wait.
        val frame = server.readText()
        assertTrue(frame.contains("Is my transfer through?"))
        // The server echoes the message back, which confirms it.
        server.sendText(frame)
        // Waits until every stored message in the conversation reads confirmed.
        withTimeout(30_000) {
            messageRepository.getMessages(conversationId).first { messages -> messages.all { it.status == MessageStatus.CONFIRMED } }
        }
        syncLayer.stop()
        server.close()
        // IOException and IllegalArgumentException entries are allowed; any other logged error
        // fails the test.
        assertEquals(emptyList<Throwable>(), errors.filterNot { it is java.io.IOException || it is IllegalArgumentException })
    }

    /** The chat screen's view model, joined to the conversation tables as the conversation module joins it. */
    private fun conversationViewModel(conversationId: ConversationId, errors: MutableList<Throwable>): ConversationViewModel {
        // Logged errors go to the caller's list, which the test asserts on.
        val quietLogger = object : Logger {
            override fun log(message: String) = Unit
            override fun logError(throwable: Throwable) { errors += throwable }
        }
        // A real main dispatcher and the Android main-thread scheduler, so the use cases deliver
        // their results on the main thread.
        val main = Dispatchers.Main
        val ioRx = Schedulers.io()
        val mainRx = AndroidSchedulers.mainThread()
        // Draft attachables live in this call's own repository; typed draft text is stored in the
        // conversation table, which all view models share.
        val drafts = DraftAttachablesRepository()
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
        val institutionDetails = InstitutionDetailsRepository()
        // Every use case is built over the test's shared repositories, so a second call gives a
        // second screen over the same stored data.
        val viewModel = ConversationViewModel(
            SyncInstitutionDetailsUseCase(retrofit.create(InstitutionDetailsApi::class.java), institutionDetails, Dispatchers.IO, main, quietLogger, job),
            GetConversationItemsUseCase(
                messageRepository, AgentJoinTimeRepository(agents, SqliteAgentJoinTimeLocalDataSource(agentDao, signedInUser)),
                attachmentRepository, AttachmentProgressRepository(), nounRepository, chooseNounRepository, deletionRepository,
                formsRepository, autoReplies, conversationRepository, FileCache(), ioRx, Dispatchers.IO, mainRx, quietLogger,
            ),
            EnqueueMessageUseCase(messageRepository, conversationRepository, userRepository, clock, UUIDIdFactory, Dispatchers.IO, main, quietLogger, job),
            SyncConversationWhileConnectedToWebsocketUseCase(ScreenRegistry(job, 1_000)),
            GetConversationUseCase(conversationRepository, Dispatchers.IO, main, quietLogger, job),
            SaveDraftUseCase(conversationRepository, clock, userRepository, Dispatchers.IO, main, quietLogger, job),
            ArchiveConversationUseCase(conversationRepository, Dispatchers.IO, main, quietLogger, job),
            MarkConversationAsReadUseCase(
                conversationRepository, messageRepository, attachmentRepository, nounRepository, chooseNounRepository,
                deletionRepository, formsRepository, autoReplies, clock, Dispatchers.IO, main, quietLogger, job,
            ),
            GetAgentsTypingUseCase(AgentsTypingRepository(), agentRepository, conversationRepository, Dispatchers.IO, ioRx, mainRx, quietLogger),
            NotifyUserTypingUseCase(
                webSocket, conversationRepository, messageRepository, attachmentRepository, nounRepository, chooseNounRepository,
                deletionRepository, formsRepository, autoReplies, userRepository, Schedulers.computation(), ioRx, Dispatchers.IO, main, quietLogger, job,
            ),
            AddCurrentAttachablesToConversationUseCase(
                drafts, FileCache(), RuntimeEnvironment.getApplication().contentResolver, attachmentRepository, userRepository, clock, UUIDIdFactory, nounRepository, Dispatchers.IO, main, quietLogger, job,
            ),
            DownloadAttachmentUseCase(attachmentRepository, Dispatchers.IO, main, quietLogger, job),
            GetAttachmentFileUseCase(attachmentRepository, FileCache(), Dispatchers.IO, main, quietLogger, job),
            RetryAttachmentUploadUseCase(attachmentRepository, clock, Dispatchers.IO, main, quietLogger, job),
            GetAttachablesUseCase(drafts, ioRx, mainRx, quietLogger),
            RemoveAttachableUseCase(drafts, Dispatchers.IO, main, quietLogger, job),
            GetFileInfoUseCase(RuntimeEnvironment.getApplication().contentResolver, Dispatchers.IO, main, quietLogger, job),
            ValidateAttachmentFilesUseCase(Dispatchers.IO, main, quietLogger, job),
            AddAttachableUseCase(drafts, Dispatchers.IO, main, quietLogger, job),
            ObserveSupportedNounsUseCase(object : NounConfigurationStorage {
                override fun enabledNouns() = flowOf(emptyList<NounConfiguration>())
                override fun getRecognizedNounConfiguration(source: String, type: String): NounConfiguration? = null
            }),
            ObserveInstitutionDetailsUseCase(institutionDetails, Dispatchers.IO, main, quietLogger, job),
            LoadAuthenticatedFormUrlFromConversationUseCase(
                object : InstitutionDataSource { override suspend fun getInstitutionId() = InstitutionId("inst-1") },
                "http://127.0.0.1/".toHttpUrl(), formsRepository, Dispatchers.IO, main, quietLogger, job,
            ),
            conversationId,
            object : DispatcherProvider {},
        )
        // Held in a store, as a screen holds it, so the test's end clears it and stops its use cases.
        return ViewModelProvider(ViewModelStore().also { screens += it }, viewModelFactory { viewModel })[ConversationViewModel::class.java]
    }

    /**
     * Stores of every view model built by conversationViewModel; close() clears each one.
     */
    private val screens = mutableListOf<ViewModelStore>()


    @Test
    fun aMessageSentFromTheChatScreenShowsInItsConversationAndWhatIsLeftTypedStaysAsDraft() {
        val conversationId = ConversationId("c-9")
        val errors = mutableListOf<Throwable>()
        val screen = conversationViewModel(conversationId, errors)
        // Whitespace only keeps send disabled.
        screen.onInputTextChanged("  ")
        assertEquals(false, screen.viewState.value.isSendEnabled)

        screen.onInputTextChanged("Is the branch open on Saturday?")
        screen.onSendClicked()
        // singleOrNull stays null until exactly one message row is in the view state.
        val shown = awaitOnMain {
            screen.viewState.value.conversationRowItems.filterIsInstance<ConversationDetailsItemViewState.MessageViewState>().singleOrNull()
        }
        assertEquals(Triple("Is the branch open on Saturday?", Direction.OUTGOING, MessageStatus.PENDING_SEND), Triple(shown.text, shown.direction, shown.status))
        // Sending clears the input.
        assertEquals("", screen.viewState.value.currentInput)
        // A day separator heads the first row.
        assertTrue(screen.viewState.value.conversationRowItems.first() is ConversationDetailsItemViewState.DaySeparator)

        // Text typed but not sent is kept when the screen is left and is back on the next visit.
        screen.onInputTextChanged("And on Sunday?")
        // Leaving stores the typed text as the conversation's draft.
        screen.onLeavingScreen()
        // Waits until the draft has reached the conversation table, reading it through
        // runBlocking.
        awaitOnMain { runBlocking { conversationRepository.getConversation(conversationId) }?.draftMessage?.orNull() }
        // A fresh view model over the same conversation stands for the next visit.
        val again = conversationViewModel(conversationId, errors)
        // Waits until the new input is non-empty, then compares it with the saved draft.
        assertEquals("And on Sunday?", awaitOnMain { again.viewState.value.currentInput.ifEmpty { null } })
        assertTrue(again.viewState.value.showConversationDetailsButton)
        // Neither screen logged any error.
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun aPictureOpensFullScreenOnlyOnceItsFileIsOnTheDevice() {
        // An incoming picture, Idle, with no file on the device yet.
        val picture = Attachment(
            AttachmentId("a-1"), ConversationId("c-3"), agent, Direction.INCOMING,
            "receipt.png", now, 3, AttachmentStatus.Idle, "image/png", None,
        )
        attachmentRepository.saveAttachment(picture)
        // A fresh temp directory, so no file for the picture exists at first.
        val fileCache = FileCache(Files.createTempDirectory("pictures").toFile())
        val screen = ImageDetailsViewModelFactory(
            GetAttachmentFileUseCase(attachmentRepository, fileCache, Dispatchers.IO, Dispatchers.Main, logger, job),
        ).create(picture.attachmentId).create(ImageDetailsViewModel::class.java)
        // Skips the Loading state and expects Failure, since there is no file to load.
        assertEquals(Failure, awaitOnMain { screen.viewState.value?.takeIf { it != Loading } })

        // Once downloaded, a retry shows it.
        fileCache.saveTemporaryFile("a-1", "receipt.png", byteArrayOf(1, 2, 3))
        // Retry runs the file lookup again, which now finds the saved file.
        screen.onRetry()
        val shown = awaitOnMain { screen.viewState.value as? Loaded }
        // The shown file keeps the attachment's name and MIME type.
        assertEquals(Pair("receipt.png", "image/png"), Pair(shown.storedFile.file.name, shown.storedFile.mimeType))
    }

    /** Just enough of RFC 6455 to hold one client: the handshake and short unfragmented text frames. */
    private class OneClientWebSocketServer {
        /**
         * Port 0 lets the system pick a free port, with a backlog of 1 on the loopback interface;
         * accept and reads wait at most 15 s.
         */
        private val serverSocket = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).apply { soTimeout = 15_000 }
        val port = serverSocket.localPort
        private lateinit var client: Socket
        private lateinit var input: DataInputStream
        private lateinit var output: OutputStream
        /**
         * Request path from the handshake, null until a client connects.
         */
        var path: String? = null
        /**
         * Started on construction: accepts one client, reads the HTTP upgrade headers up to the
         * blank line and answers 101. sendText and readText join this thread first, so no frame is
         * written or read before the handshake is done.
         */
        private val accepted = Thread {
            client = serverSocket.accept().apply { soTimeout = 15_000 }
            input = DataInputStream(client.getInputStream())
            output = client.getOutputStream()
            // Header lines are read until the first empty one, which ends the request.
            val headers = generateSequence { readLine().takeIf { it.isNotEmpty() } }.toList()
            // The request line reads method, path, version, so the second token is the path.
            path = headers.first().split(" ")[1]
            val key = headers.first { it.startsWith("Sec-WebSocket-Key:", ignoreCase = true) }.substringAfter(":").trim()
            // The accept value is the Base64 SHA-1 of the client key joined with the protocol's
            // fixed key string, as RFC 6455 requires; a wrong value makes the client reject the
            // upgrade.
            val accept = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
            )
            output.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
            output.flush()
        }.apply { start() }

        /**
         * Reads byte by byte from the same stream the frames come on, so no buffer reads past the
         * headers and swallows frame bytes; stops at LF or end of stream and drops a trailing CR.
         */
        private fun readLine(): String {
            val line = StringBuilder()
            while (true) {
                val c = input.read()
                if (c == '\n'.code || c < 0) return line.toString().trimEnd('\r')
                line.append(c.toChar())
            }
        }

        fun sendText(text: String) {
            accepted.join()
            val payload = text.toByteArray()
            // First byte with FIN set and opcode 1: one complete text frame.
            output.write(0x81)
            // Lengths under 126 fit in the second byte; longer payloads write the marker 126, then
            // a two-byte big-endian length. Server frames carry no mask.
            if (payload.size < 126) output.write(payload.size) else output.write(byteArrayOf(126, (payload.size shr 8).toByte(), payload.size.toByte()))
            output.write(payload)
            output.flush()
        }

        /** The next text frame from the client (client frames are masked). */
        fun readText(): String {
            accepted.join()
            while (true) {
                // The low four bits of the first byte are the opcode.
                val opcode = input.readUnsignedByte() and 0x0f
                // The high bit of the second byte is the mask flag and is dropped; 126 means a
                // 16-bit length follows.
                var length = input.readUnsignedByte() and 0x7f
                if (length == 126) length = input.readUnsignedShort()
                // Client frames are masked, so a four-byte key always comes before the payload.
                val mask = ByteArray(4).also { input.readFully(it) }
                val payload = ByteArray(length).also { input.readFully(it) }
                // Unmasking XORs each byte with the key byte at its index modulo 4.
                for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
                // Frames other than text are read in full and skipped.
                if (opcode == 1) return String(payload)
            }
        }

        fun close() {
            // runCatching covers the case where no client was ever accepted and client was never
            // set.
            runCatching { client.close() }
            serverSocket.close()
        }
    }
}
