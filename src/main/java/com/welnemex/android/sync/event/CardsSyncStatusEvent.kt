package com.welnemex.android.sync.event

import com.welnemex.android.sync.model.SyncStatus

/** Posted on the bus when the cards sync status changes. */
data class CardsSyncStatusEvent(val syncStatus: SyncStatus)
