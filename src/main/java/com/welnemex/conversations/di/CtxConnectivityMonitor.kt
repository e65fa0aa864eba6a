/*
 * Turns the platform's default-network callbacks into an Observable of connected and disconnected
 * states. Each subscriber first gets the status read from the active network's capabilities, then
 * one value per available or lost callback. distinctUntilChanged drops repeats, and disposing the
 * subscription unregisters the callback.
 */
package com.welnemex.conversations.di

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.welnemex.conversations.sync.model.NetworkConnectionStatus
import com.welnemex.conversations.sync.network.ConnectivityMonitor
import io.reactivex.Observable

/**
 * Watches the system's default network through the ConnectivityManager of [context].
 */
class CtxConnectivityMonitor(private val context: Context) : ConnectivityMonitor {

    override fun onNetworkConnection(): Observable<NetworkConnectionStatus> =
        Observable.create<NetworkConnectionStatus> { emitter ->
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    emitter.onNext(NetworkConnectionStatus.Connected)
                }

                override fun onLost(network: Network) {
                    emitter.onNext(NetworkConnectionStatus.Disconnected)
                }
            }
            // The current status is emitted before registering, so a subscriber has a value even
            // if no callback fires. If the callback then reports the same state,
            // distinctUntilChanged drops the repeat.
            emitter.onNext(connectivityManager.currentStatus())
            connectivityManager.registerDefaultNetworkCallback(callback)
            emitter.setCancellable { connectivityManager.unregisterNetworkCallback(callback) }
        }.distinctUntilChanged()

    private fun ConnectivityManager.currentStatus(): NetworkConnectionStatus {
        val capabilities = activeNetwork?.let { getNetworkCapabilities(it) }
        // Only a network with the internet capability counts as connected; no active network, or
        // no capabilities for it, means disconnected.
        return if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            NetworkConnectionStatus.Connected
        } else {
            NetworkConnectionStatus.Disconnected
        }
    }
}
