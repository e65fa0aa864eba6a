/*
 * Runs one websocket connection at a time in a coroutine inside its own supervised scope. open
 * starts that coroutine; the helpers decode each text frame into a shared events flow, and every
 * on* method filters that flow by Network class and maps the matches to the domain model. Sends go
 * through the current session, so call open before sending; with no live session a send throws.
 * Each end of a connection attempt publishes a disconnected status that carries the time it
 * connected.
 */
package com.welnemex.conversations.sync.network

import com.google.gson.Gson
import com.welnemex.grip.environment.CurrentEnvironment
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.network.NetworkAttachment
import com.welnemex.conversations.attachment.network.toDomain
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedForm
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.network.toDomain
import com.welnemex.conversations.author.model.AgentTyping
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.NetworkUserJoined
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.autoReply.network.NetworkAutoReply
import com.welnemex.conversations.autoReply.network.toDomain
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.choosenoun.network.NetworkChooseNoun
import com.welnemex.conversations.choosenoun.network.toDomain
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ReadMarker
import com.welnemex.conversations.conversation.network.NetworkReadMarker
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.network.NetworkDeletedElement
import com.welnemex.conversations.deletion.network.toDomain
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.network.NetworkMessage
import com.welnemex.conversations.message.network.toDomain
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.network.NetworkNoun
import com.welnemex.conversations.noun.network.toDomain
import com.welnemex.conversations.sync.model.NetworkKeysTyped
import com.welnemex.conversations.sync.model.ServerConnectionStatus
import com.welnemex.conversations.sync.model.UserJoined
import com.welnemex.conversations.sync.model.WebSocketCommand
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.http.URLProtocol
import io.ktor.http.path
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.time.Clock
import java.time.Instant
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The conversations websocket. [open] connects, incoming frames are decoded and offered per event
 * type through the on* flows, and the send functions write commands while connected.
 * The connection status starts as never connected (connectedAt at the epoch).
 */
class ConversationsWebSocket(
    private val httpClient: HttpClient,
    private val hostURL: String,
    private val gson: Gson,
    private val clock: Clock,
    private val userRepository: UserRepository,
    private val logger: Logger,
    private val verboseLogs: Boolean,
    private val isTestRun: Boolean,
    private val ioContext: CoroutineContext,
    private val port: Int,
    cancellation: Job?,
) {

    /**
     * One object implements both helper interfaces with this socket's Gson, clock, user
     * repository, logger and log flag, for the with(helpers) calls below.
     */
    private val helpers = object : ConversationsWebSocketSerializationHelpers, ConversationsWebSocketLoggingHelpers {
        override val gson: Gson = this@ConversationsWebSocket.gson
        override val clock: Clock = this@ConversationsWebSocket.clock
        override val userRepository: UserRepository = this@ConversationsWebSocket.userRepository
        override val logger: Logger = this@ConversationsWebSocket.logger
        override val verboseLogs: Boolean = this@ConversationsWebSocket.verboseLogs
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope; because cancellation is its
     * parent, cancelling that job stops the connection coroutine.
     */
    private val scope = CoroutineScope(ioContext + SupervisorJob(cancellation))

    /** The app's client with websocket support added; it shares the app client's engine. */
    private val webSocketClient = httpClient.config { install(WebSockets) }

    /**
     * Replays the latest status and emits every change, also a failed attempt that leaves the
     * status as it was, so a waiting connection attempt always learns how it ended.
     */
    private val connectionStatus = MutableSharedFlow<ServerConnectionStatus>(replay = 1).apply {
        // tryEmit cannot fail here because the flow has no collectors yet, so the first collector
        // gets this initial status.
        tryEmit(ServerConnectionStatus.Disconnected(Instant.EPOCH))
    }

    /**
     * No replay, so only collectors active when a frame arrives see it; emit suspends only when 64
     * items are waiting on a slow collector.
     */
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    /**
     * Written by the connection coroutine and read by the send functions and close, hence
     * Volatile.
     */
    @Volatile
    private var session: DefaultClientWebSocketSession? = null

    private var connectionJob: Job? = null

    fun onConnectionStatusChange(): Flow<ServerConnectionStatus> = connectionStatus

    fun open() {
        // While an attempt or a connection is running, open does nothing, so repeated calls do not
        // start a second socket.
        if (connectionJob?.isActive == true) return
        connectionJob = scope.launch {
            // Stays at the epoch unless the handshake succeeds, so the final status shows whether
            // this attempt ever connected.
            var connectedAt = Instant.EPOCH
            // Set only when the incoming channel ends normally and the close reason arrives; an
            // exception leaves it null.
            var closeReason: CloseReason? = null
            try {
                // Performs the handshake; any failure goes to the generic catch and then to
                // finally.
                val newSession = webSocketClient.webSocketSession {
                    url {
                        // The socket follows the grip.apiUrl setting's scheme; a test run without it speaks plain WS.
                        val plain = CurrentEnvironment.apiUrlOverride?.startsWith("http://") ?: isTestRun
                        protocol = if (plain) URLProtocol.WS else URLProtocol.WSS
                        host = hostURL
                        // A port of 0 keeps the protocol's default port.
                        if (this@ConversationsWebSocket.port != 0) this.port = this@ConversationsWebSocket.port
                        path(WEBSOCKET_PATH)
                    }
                }
                // The session is stored before Connected is emitted, so a send works as soon as
                // Connected is observed.
                session = newSession
                connectedAt = Instant.now(clock)
                connectionStatus.emit(ServerConnectionStatus.Connected)
                // The loop suspends until each frame arrives and ends when the incoming channel
                // closes.
                for (frame in newSession.incoming) {
                    // Only text frames are decoded; all other frames are skipped.
                    if (frame is Frame.Text) {
                        // The frame is logged and decoded, and the result is emitted unless
                        // decoding gave null.
                        with(helpers) { frame.readText().logTextFrame().event() }?.let { events.emit(it) }
                    }
                }
                // The close reason the session reports decides below whether reconnecting is
                // allowed.
                closeReason = with(helpers) { newSession.closeReason.await().logCloseReason() }
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Cancellation is rethrown so that close or scope cancellation ends the coroutine
                // instead of being logged as an error.
                throw e
            } catch (e: Exception) {
                // Handshake and read failures are logged but not rethrown; finally still reports
                // the disconnect.
                logger.logError(e)
            } finally {
                // Cleared first, so later sends fail with the not-connected error.
                session = null
                // NonCancellable lets the final status go out even after cancellation, so a
                // waiting attempt always learns how it ended.
                withContext(NonCancellable) { connectionStatus.emit(
                    if (closeReason?.code == CloseReason.Codes.VIOLATED_POLICY.code) {
                        ServerConnectionStatus.DisconnectedAndShouldNotReconnect(connectedAt)
                    } else {
                        ServerConnectionStatus.Disconnected(connectedAt)
                    }
                ) }
            }
        }
    }

    /**
     * On a live session this sends a normal close frame first; without one, it only cancels the
     * coroutine.
     */
    suspend fun close() {
        session?.close(CloseReason(CloseReason.Codes.NORMAL, "Client closed"))
        // Cancelling runs the coroutine's finally block, which clears the session and emits a
        // disconnected status.
        connectionJob?.cancel()
        // With the job cleared, the next open starts a fresh connection.
        connectionJob = null
    }

    /**
     * Each public send turns its argument into a WebSocketCommand with the helpers, then passes it
     * to the private send.
     */
    suspend fun send(message: Message) = send(with(helpers) { message.toWebSocketCommand() })

    suspend fun send(noun: Noun) = send(with(helpers) { noun.toWebSocketCommand() })

    suspend fun sendTyping(conversationId: ConversationId, userId: UserId) =
        send(with(helpers) { userId.toTypingWebSocketCommand(conversationId) })

    suspend fun sendReadMarker(conversationId: ConversationId, instant: Instant) =
        send(with(helpers) { instant.toReadMarkerWebSocketCommand(conversationId) })

    /**
     * Throws IllegalStateException when no session is live, e.g. before open or after the
     * connection dropped.
     */
    private suspend fun send(command: WebSocketCommand) {
        val openSession = checkNotNull(session) { "WebSocket is not connected" }
        // Gson serializes the command, which goes out as one text frame.
        openSession.send(Frame.Text(gson.toJson(command)))
    }

    /**
     * Flows that need the current user id read it synchronously as each event is mapped.
     */
    fun onMessage(): Flow<Message> =
        events.filterIsInstance<NetworkMessage>().map { it.toDomain(userRepository.getCurrentUserIdSync()) }

    fun onAttachment(): Flow<Attachment> =
        events.filterIsInstance<NetworkAttachment>().map { it.toDomain(userRepository.getCurrentUserIdSync()) }

    fun onNoun(): Flow<Noun> =
        events.filterIsInstance<NetworkNoun>().map { it.toDomain(userRepository.getCurrentUserIdSync()) }

    fun onChooseNoun(): Flow<ChooseNoun> =
        events.filterIsInstance<NetworkChooseNoun>().map { it.toDomain() }

    fun onDeletion(): Flow<Deletion> =
        events.filterIsInstance<NetworkDeletedElement>().map { it.toDomain(userRepository.getCurrentUserIdSync()) }

    fun onAuthenticatedForm(): Flow<AuthenticatedForm> =
        events.filterIsInstance<NetworkAuthenticatedForm>().map { it.toDomain() }

    fun onAuthenticatedFormSubmission(): Flow<AuthenticatedFormSubmission> =
        events.filterIsInstance<NetworkAuthenticatedFormSubmission>().map { it.toDomain() }

    fun onAutoReply(): Flow<AutoReply> =
        events.filterIsInstance<NetworkAutoReply>().map { it.toDomain() }

    fun onIncomingReadMarker(): Flow<ReadMarker> =
        events.filterIsInstance<NetworkReadMarker>().map { with(helpers) { it.toDomain() } }

    /**
     * mapNotNull drops the events whose conversion gives null.
     */
    fun onUserJoinedEvent(): Flow<UserJoined> =
        events.filterIsInstance<NetworkUserJoined>().mapNotNull { with(helpers) { it.toUserDomain() } }

    fun onAgentTyping(): Flow<AgentTyping> =
        events.filterIsInstance<NetworkKeysTyped>().mapNotNull { with(helpers) { it.toAgentDomain() } }

    private companion object {
        /**
         * Path added to the host on every connection.
         */
        const val WEBSOCKET_PATH = "a/conversations/api/consumer/websocket"
    }
}
