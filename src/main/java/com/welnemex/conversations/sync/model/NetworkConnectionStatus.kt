/*
 * Device network state as ConnectivityMonitor reports it: connected or disconnected.
 */
package com.welnemex.conversations.sync.model

sealed class NetworkConnectionStatus {
    object Connected : NetworkConnectionStatus()
    object Disconnected : NetworkConnectionStatus()
}
