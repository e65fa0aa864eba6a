package com.welnemex.grip.event

import com.welnemex.android.transfer.legacy.model.Transfer

/** Asks for a scheduled transfer to be deleted; the result comes back for [correlationId]. */
data class InitiateScheduledTransferDeleteEvent(val correlationId: String, val transfer: Transfer)
