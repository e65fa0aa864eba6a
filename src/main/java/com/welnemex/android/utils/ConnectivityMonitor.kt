/*
 * Streams the device's connection status as an RxJava Observable of ConnectionStatus.
 */
package com.welnemex.android.utils

import io.reactivex.Observable

interface ConnectivityMonitor {
    fun observeConnectivity(): Observable<ConnectionStatus>
}
