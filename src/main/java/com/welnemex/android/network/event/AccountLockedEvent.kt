package com.welnemex.android.network.event

import com.welnemex.android.utils.GripBus

/**
 * The server refused a request because the account is locked.
 */
class AccountLockedEvent : GripBus.GripBusReplayEvent
