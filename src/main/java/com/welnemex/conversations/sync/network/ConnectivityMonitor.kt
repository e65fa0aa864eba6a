package com.welnemex.conversations.sync.network

import com.welnemex.conversations.sync.model.NetworkConnectionStatus
import com.welnemex.conversations.di.CtxConnectivityMonitor
import io.reactivex.Observable
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

/**
 * Reports whether the device has a network connection, starting with the current state.
 */
interface ConnectivityMonitor {
    fun onNetworkConnection(): Observable<NetworkConnectionStatus>
}

/**
 * Watches the network of the container's Context.
 */
fun DKodeinAware.ConnectivityMonitor(): ConnectivityMonitor = CtxConnectivityMonitor(instance())
