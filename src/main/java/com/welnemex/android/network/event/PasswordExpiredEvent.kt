package com.welnemex.android.network.event

import com.welnemex.android.utils.GripBus

/**
 * The server refused a request until the password is reset.
 */
class PasswordExpiredEvent : GripBus.GripBusReplayEvent
