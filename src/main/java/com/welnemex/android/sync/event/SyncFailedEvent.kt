package com.welnemex.android.sync.event

/** Posted on the bus when a sync ends in failure. */
data class SyncFailedEvent(val failureReason: String?)
