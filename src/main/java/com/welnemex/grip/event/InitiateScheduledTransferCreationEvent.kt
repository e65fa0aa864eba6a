package com.welnemex.grip.event

/** Asks for a scheduled transfer to be created; the result comes back for [correlationId]. */
data class InitiateScheduledTransferCreationEvent(val correlationId: String, val transfer: ScheduledTransferCreationVo)
