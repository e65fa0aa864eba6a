package com.welnemex.android.sync.event

import com.welnemex.android.sync.model.SyncStatus

/** Posted on the bus when the overall sync status changes. */
data class OverallSyncStatusEvent(val syncStatus: SyncStatus)
