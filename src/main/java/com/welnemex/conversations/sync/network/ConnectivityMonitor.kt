package com.welnemex.conversations.sync.network

import com.welnemex.conversations.sync.model.NetworkConnectionStatus
import io.reactivex.Observable

/**
 * Reports whether the device has a network connection, starting with the current state.
 */
interface ConnectivityMonitor {
    fun onNetworkConnection(): Observable<NetworkConnectionStatus>
}
