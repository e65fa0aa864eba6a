/*
 * Models the server connection as connected, or as disconnected with a connectedAt instant,
 * optionally marked as not to be reconnected.
 */
package com.welnemex.conversations.sync.model

import java.time.Instant

sealed class ServerConnectionStatus {
    object Connected : ServerConnectionStatus()
    data class Disconnected(val connectedAt: Instant) : ServerConnectionStatus()
    data class DisconnectedAndShouldNotReconnect(val connectedAt: Instant) : ServerConnectionStatus()
}
