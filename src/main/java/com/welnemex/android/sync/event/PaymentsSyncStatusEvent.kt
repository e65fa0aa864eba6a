package com.welnemex.android.sync.event

import com.welnemex.android.sync.model.SyncStatus

/** Posted on the bus when the payments sync status changes. */
data class PaymentsSyncStatusEvent(val syncStatus: SyncStatus)
