/*
 * The two states a connectivity observer reports: connected or not connected.
 */
package com.welnemex.android.utils

enum class ConnectionStatus {
    CONNECTED,
    NOT_CONNECTED,
}
