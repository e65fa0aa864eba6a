package com.welnemex.android.sync.event

/** Posted on the bus when the server has started the sync task with this id. */
data class SyncTaskStartedEvent(val taskId: String)
