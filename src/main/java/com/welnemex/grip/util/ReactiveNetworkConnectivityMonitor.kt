/*
 * Adapts ReactiveNetwork's connectivity stream to the app's ConnectivityMonitor, reducing each
 * emitted network state to a two-value ConnectionStatus.
 */
package com.welnemex.grip.util

import android.content.Context
import android.net.NetworkInfo
import com.welnemex.android.utils.ConnectionStatus
import com.welnemex.android.utils.ConnectivityMonitor
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.Observable

class ReactiveNetworkConnectivityMonitor(
        val applicationContext: Context
): ConnectivityMonitor {
    override fun observeConnectivity(): Observable<ConnectionStatus> {
        return ReactiveNetwork.observeNetworkConnectivity(applicationContext)
               .map {
                   // Only CONNECTED counts; connecting, disconnected and every other state map to
                   // NOT_CONNECTED.
                   if(it.state() == NetworkInfo.State.CONNECTED)
                       ConnectionStatus.CONNECTED
                   else
                       ConnectionStatus.NOT_CONNECTED
               }
    }
}
