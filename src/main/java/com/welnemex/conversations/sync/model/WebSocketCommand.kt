package com.welnemex.conversations.sync.model

/**
 * An outgoing websocket frame: a single entry keyed by the event's API type name.
 */
data class WebSocketCommand(
    val event: Map<String, Any>,
)
