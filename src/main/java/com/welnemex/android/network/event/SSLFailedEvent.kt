package com.welnemex.android.network.event

import com.welnemex.android.utils.GripBus

/**
 * A request failed its SSL handshake or certificate check.
 */
class SSLFailedEvent : GripBus.GripBusReplayEvent
