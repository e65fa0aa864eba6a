package com.welnemex.grip.model

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import javax.inject.Inject

/**
 * Whether the device can reach the network right now, read from the system when asked.
 */
class OnlineStatusModel @Inject constructor(
    private val connectivityManager: ConnectivityManager,
) {
    val isOnline: Boolean
        get() = connectivityManager.activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) }
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
