package com.welnemex.conversations.sync.network

import com.welnemex.conversations.common.util.Logger
import io.ktor.websocket.CloseReason

/**
 * Helper class for Conversations WebSocket logging.
 * Takes care of redacting network resources when not in verbose logging mode.
 */
internal interface ConversationsWebSocketLoggingHelpers {

  val logger: Logger
  val verboseLogs: Boolean

  /**
   * Returns the receiver unchanged so the call can sit inline; a null reason is still logged.
   */
  fun CloseReason?.logCloseReason(): CloseReason? {
    if (this != null) {
      logger.log("WebSocked connection closed $code - $message")
    } else {
      logger.log("WebSocked connection closed reason null")
    }
    return this
  }

  /**
   * Frame text is logged only when verboseLogs is on.
   */
  fun String.logTextFrame(): String {
    if (verboseLogs) {
      logger.log("WebSocket Text $this")
    } else {
      logger.log("WebSocket Text [REDACTED]")
    }
    return this
  }
}
