package com.welnemex.grip.event

/** Asks for a scheduled transfer to be changed; the result comes back for [correlationId]. */
data class InitiateScheduledTransferUpdateEvent(val correlationId: String, val transfer: ScheduledTransferUpdateVo)
