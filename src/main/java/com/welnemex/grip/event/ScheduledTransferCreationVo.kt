package com.welnemex.grip.event

import com.welnemex.android.transfer.legacy.model.Transfer

/** A scheduled transfer as set up on the form, to be created. */
data class ScheduledTransferCreationVo(val transfer: Transfer)
