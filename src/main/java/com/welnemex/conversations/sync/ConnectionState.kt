/*
 * Holds one snapshot of the inputs that decide the web socket's fate and derives from them whether
 * the socket should be open and which command to issue. The private flags are computed once at
 * construction. command combines them on each read.
 */
package com.welnemex.conversations.sync

import com.welnemex.conversations.sync.model.ServerConnectionStatus
import java.time.Instant

data class ConnectionState(
    val hasInternet: Boolean,
    val webSocketConnectionStatus: ServerConnectionStatus,
    val hasPendingItemsToProcess: Boolean,
    val currentlyConnecting: Boolean,
    val isOnScreen: Boolean
) {
    /** Do we think that a successful connection negates previous reconnect failures? */
    fun shouldResetConnectionAttempts(now: Instant): Boolean =
        when (webSocketConnectionStatus) {
            is ServerConnectionStatus.DisconnectedAndShouldNotReconnect -> {
                // A connectedAt of epoch zero or earlier counts as never connected. Otherwise the
                // connection must have lasted at least 5000 ms. For example, connectedAt 10000 and
                // now 16000 give 6000, which returns true unless currentlyConnecting is set.
                webSocketConnectionStatus.connectedAt.toEpochMilli() > 0 &&
                    now
                        .minusMillis(webSocketConnectionStatus.connectedAt.toEpochMilli())
                        .toEpochMilli() >= MIN_MILLISECONDS_FOR_SUCCESSFUL_CONNECTION
            }
            is ServerConnectionStatus.Disconnected -> {
                // Same rule as the branch above, so both disconnect kinds are treated alike here.
                webSocketConnectionStatus.connectedAt.toEpochMilli() > 0 &&
                    now
                        .minusMillis(webSocketConnectionStatus.connectedAt.toEpochMilli())
                        .toEpochMilli() >= MIN_MILLISECONDS_FOR_SUCCESSFUL_CONNECTION
            }
            else -> false
        } && !currentlyConnecting

    /**
     * The socket is wanted only with internet, with pending work or a visible screen, and when the
     * server has not said to stay disconnected.
     */
    private val shouldWebSocketBeOpen =
        hasInternet &&
            (hasPendingItemsToProcess || isOnScreen) &&
            webSocketConnectionStatus !is ServerConnectionStatus.DisconnectedAndShouldNotReconnect

    private val hasWebSocketConnection =
        webSocketConnectionStatus == ServerConnectionStatus.Connected

    /**
     * This is true whenever the socket is not wanted, even while a connection attempt is in
     * progress, which command alone would not reveal.
     */
    val shouldCancelCurrentConnection = !shouldWebSocketBeOpen

    val command: ConnectionCommand
        get() =
            when {
                // This skips CONNECT while already connected or mid-attempt, so a second
                // overlapping connection is not started.
                shouldWebSocketBeOpen && !hasWebSocketConnection && !currentlyConnecting ->
                    ConnectionCommand.CONNECT
                // DISCONNECT requires exactly the Connected status, so any other status that is
                // unwanted yields NOTHING.
                hasWebSocketConnection && !shouldWebSocketBeOpen -> ConnectionCommand.DISCONNECT
                else -> ConnectionCommand.NOTHING
            }

    private companion object {
        const val MIN_MILLISECONDS_FOR_SUCCESSFUL_CONNECTION = 5000L
    }
}
