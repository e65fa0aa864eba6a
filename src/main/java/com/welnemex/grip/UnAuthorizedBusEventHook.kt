package com.welnemex.grip

import com.welnemex.android.network.event.UnauthorizedEvent
import com.squareup.otto.Subscribe

/**
 * Listens on a session's bus and runs [onUnauthorized] each time the server rejects the
 * session's credentials.
 */
class UnAuthorizedBusEventHook(private val onUnauthorized: () -> Any?) {

    @Subscribe
    fun onUnauthorized(event: UnauthorizedEvent) {
        onUnauthorized()
    }
}
