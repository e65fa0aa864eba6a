package com.welnemex.android.network.event

import com.welnemex.android.utils.GripBus

/**
 * The server no longer accepts the session's credentials.
 */
class UnauthorizedEvent : GripBus.GripBusReplayEvent
