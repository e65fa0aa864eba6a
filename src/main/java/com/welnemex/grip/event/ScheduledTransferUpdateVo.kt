package com.welnemex.grip.event

import com.welnemex.android.transfer.legacy.model.Transfer

/** A scheduled transfer as changed on the form, to be saved. */
data class ScheduledTransferUpdateVo(val transfer: Transfer)
