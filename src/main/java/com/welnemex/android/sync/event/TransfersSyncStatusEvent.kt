package com.welnemex.android.sync.event

import com.welnemex.android.sync.model.SyncStatus

/** Posted on the bus when the transfers sync status changes. */
data class TransfersSyncStatusEvent(val syncStatus: SyncStatus)
