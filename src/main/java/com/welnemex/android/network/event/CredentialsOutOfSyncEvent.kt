package com.welnemex.android.network.event

import com.welnemex.android.utils.GripBus

/**
 * The stored credentials of a linked institution are out of date.
 */
class CredentialsOutOfSyncEvent : GripBus.GripBusReplayEvent
