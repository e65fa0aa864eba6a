package com.welnemex.android.sync.event

import com.welnemex.android.sync.model.SyncStatus

/** Posted on the bus when the deposits sync status changes. */
data class DepositsSyncStatusEvent(val syncStatus: SyncStatus)
