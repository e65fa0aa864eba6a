/*
 * Checks ConnectionState, which turns the internet, server status, pending, connecting and
 * on-screen flags into a ConnectionCommand. It also decides, from the instant of the last
 * connection, whether connection attempts start over. Each case builds a state from defaults with
 * one or two values changed.
 */
package com.welnemex.conversations.sync

import com.welnemex.conversations.sync.model.ServerConnectionStatus
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The rules SyncLayer uses to open and close the conversations websocket.
 */
class ConnectionStateTest {

    private val connectedAt = Instant.ofEpochMilli(10_000)
    /**
     * The server status carries the instant of the last connection, here 10 000 ms after the
     * epoch.
     */
    private val disconnected = ServerConnectionStatus.Disconnected(connectedAt)

    /**
     * The defaults describe a disconnected, on-screen app with internet and nothing pending or
     * connecting, which gives CONNECT.
     */
    private fun state(
        internet: Boolean = true,
        status: ServerConnectionStatus = disconnected,
        pending: Boolean = false,
        connecting: Boolean = false,
        onScreen: Boolean = true,
    ) = ConnectionState(internet, status, pending, connecting, onScreen)

    @Test
    fun connectsOnlyWhenWantedAndNotAlreadyTrying() {
        assertEquals(ConnectionCommand.CONNECT, state().command)
        // Pending work connects even when the app is off screen.
        assertEquals(ConnectionCommand.CONNECT, state(pending = true, onScreen = false).command)
        assertEquals(ConnectionCommand.NOTHING, state(connecting = true).command)
        assertEquals(ConnectionCommand.NOTHING, state(internet = false).command)
        assertEquals(ConnectionCommand.NOTHING, state(onScreen = false).command)
        // The server said not to reconnect.
        assertEquals(
            ConnectionCommand.NOTHING,
            state(status = ServerConnectionStatus.DisconnectedAndShouldNotReconnect(connectedAt)).command,
        )
    }

    @Test
    fun disconnectsAnOpenSocketNobodyNeeds() {
        assertEquals(ConnectionCommand.NOTHING, state(status = ServerConnectionStatus.Connected).command)
        // A connected socket with the app off screen or offline gives DISCONNECT.
        assertEquals(ConnectionCommand.DISCONNECT, state(status = ServerConnectionStatus.Connected, onScreen = false).command)
        assertEquals(ConnectionCommand.DISCONNECT, state(status = ServerConnectionStatus.Connected, internet = false).command)
    }

    @Test
    fun onlyAConnectionThatLastedFiveSecondsResetsTheBackoff() {
        assertEquals(false, state().shouldResetConnectionAttempts(Instant.ofEpochMilli(14_999)))
        // At 15 000 ms the connection has lasted 5 000 ms since 10 000, so attempts reset; at 14
        // 999 ms it is 1 ms short.
        assertEquals(true, state().shouldResetConnectionAttempts(Instant.ofEpochMilli(15_000)))
        assertEquals(false, state(connecting = true).shouldResetConnectionAttempts(Instant.ofEpochMilli(15_000)))
        // A Disconnected at Instant.EPOCH gives false at 15 000 ms, even though 15 000 ms have
        // passed.
        assertEquals(
            false,
            state(status = ServerConnectionStatus.Disconnected(Instant.EPOCH)).shouldResetConnectionAttempts(Instant.ofEpochMilli(15_000)),
        )
    }
}
