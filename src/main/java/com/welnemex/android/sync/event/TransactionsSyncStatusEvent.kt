package com.welnemex.android.sync.event

import com.welnemex.android.sync.model.SyncStatus

/** Posted on the bus when the transactions sync status changes. */
data class TransactionsSyncStatusEvent(val syncStatus: SyncStatus)
