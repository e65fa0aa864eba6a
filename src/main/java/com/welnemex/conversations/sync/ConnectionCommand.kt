/*
 * What the connection logic should do next: connect, disconnect, or nothing.
 */
package com.welnemex.conversations.sync

enum class ConnectionCommand {
    CONNECT,
    DISCONNECT,
    NOTHING,
}
