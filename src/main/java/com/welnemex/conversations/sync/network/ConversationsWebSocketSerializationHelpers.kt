/*
 * Converts between Gson-parsed WebSocket JSON and domain models, and builds outgoing WebSocket
 * commands. Incoming user-joined and typing notifications map to domain objects only when the
 * sender is an enterprise user, and to null otherwise. Each outgoing command wraps one network
 * payload in a single-entry map keyed by a fully qualified event name. Every outgoing command tags
 * the sender as a consumer.
 */
package com.welnemex.conversations.sync.network

import com.welnemex.conversations.author.model.AgentTyping
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.NetworkUserId
import com.welnemex.conversations.author.network.NetworkUserJoined
import com.welnemex.conversations.author.network.NetworkUserType
import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ReadMarker
import com.welnemex.conversations.conversation.network.NetworkReadMarker
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.network.NetworkMessage
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.network.toNetwork
import com.welnemex.conversations.sync.model.NetworkKeysTyped
import com.welnemex.conversations.sync.model.UserJoined
import com.welnemex.conversations.sync.model.WebSocketCommand
import com.welnemex.conversations.sync.model.WebSocketReceivedEvent
import com.google.gson.Gson
import java.time.Clock
import java.time.Instant

/**
 * Helper class for Conversations WebSocket serialization.
 */
internal interface ConversationsWebSocketSerializationHelpers {

  val gson: Gson
  /**
   * Typing timestamps are read from this clock rather than the system time.
   */
  val clock: Clock
  /**
   * Supplies the current user id for outgoing read markers.
   */
  val userRepository: UserRepository

  /**
   * Parses the whole frame as a WebSocketReceivedEvent and returns only its event, leaving the
   * concrete type for the caller to check.
   */
  fun String.event(): Any? {
    return gson.fromJson(this, WebSocketReceivedEvent::class.java).event
  }

  fun NetworkUserJoined.toUserDomain(): UserJoined? {
    val userJoined = this
    // Only enterprise users are turned into agents; any other user type yields null.
    return if (userJoined.userId.userType == NetworkUserType.ENTERPRISE) {
      // The timestamp is read as epoch milliseconds, and the same user id is used to build the
      // Author.
      UserJoined(
        ConversationId(conversationId),
        UserId(userId.id),
        Instant.ofEpochMilli(timestamp),
        this.userDetails.toDomain(UserId(userId.id))
      )
    } else {
      null
    }
  }

  /**
   * Uses the same enterprise-only filter as toUserDomain, so typing events from consumers return
   * null.
   */
  fun NetworkKeysTyped.toAgentDomain(): AgentTyping? {
    return if (userId.userType == NetworkUserType.ENTERPRISE) {
      AgentTyping(
        UserId(userId.id),
        ConversationId(conversationId),
        this.userDetails.toDomain(UserId(userId.id))
      )
    } else {
      null
    }
  }

  /**
   * Has no user-type filter, so every read marker is mapped.
   */
  fun NetworkReadMarker.toDomain(): ReadMarker {
    return ReadMarker(
      ConversationId(conversationId),
      UserId(userId.id),
      Instant.ofEpochMilli(timestamp),
    )
  }

  /**
   * The author is always sent as a CONSUMER, whatever the message's author is, and the timestamp
   * is sent as epoch milliseconds.
   */
  fun Message.toWebSocketCommand(): WebSocketCommand {
    return WebSocketCommand(
      event = mapOf(
        "com.welnemex.conversations.api.Message" to NetworkMessage(
          conversationId.id,
          messageId.id,
          NetworkUserId(NetworkUserType.CONSUMER, author.userId.id),
          timestamp.toEpochMilli(),
          text
        )
      )
    )
  }

  fun Noun.toWebSocketCommand(): WebSocketCommand {
    return WebSocketCommand(
      event = mapOf(
        "com.welnemex.conversations.api.Noun" to this.toNetwork()
      )
    )
  }

  /**
   * The receiver is the typing user's id. The timestamp is taken from the clock at call time
   * rather than passed in.
   */
  fun UserId.toTypingWebSocketCommand(conversationId: ConversationId): WebSocketCommand {
    return WebSocketCommand(
      event = mapOf(
        "com.welnemex.conversations.api.KeysTyped" to NetworkKeysTyped(
          conversationId.id,
          NetworkUserId(NetworkUserType.CONSUMER, id),
          Instant.now(clock).toEpochMilli()
        ),
      )
    )
  }

  /**
   * Suspends because it reads the current user id from the repository. The receiver instant
   * becomes the marker timestamp.
   */
  suspend fun Instant.toReadMarkerWebSocketCommand(
    conversationId: ConversationId,
  ): WebSocketCommand {
    return WebSocketCommand(
      event = mapOf(
        "com.welnemex.conversations.api.ReadMarker" to NetworkReadMarker(
          conversationId.id,
          NetworkUserId(NetworkUserType.CONSUMER, userRepository.getCurrentUserIdSync().id),
          toEpochMilli(),
        ),
      )
    )
  }
}
