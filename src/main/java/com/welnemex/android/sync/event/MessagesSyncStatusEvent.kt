package com.welnemex.android.sync.event

import com.welnemex.android.sync.model.SyncStatus

/** Posted on the bus when the messages sync status changes. */
data class MessagesSyncStatusEvent(val syncStatus: SyncStatus)
