package com.welnemex.android.network.event

import com.welnemex.android.utils.GripBus

/**
 * The server asks for extra authentication before a high-risk request.
 */
class NeedHighRiskAuthEvent : GripBus.GripBusReplayEvent
