package com.welnemex.android.sync.model

/** The sync status of each kind of data, and of the sync as a whole. */
data class SyncStatuses(
    val overallSyncStatus: SyncStatus,
    val depositsSyncStatus: SyncStatus,
    val cardsSyncStatus: SyncStatus,
    val messagesSyncStatus: SyncStatus,
    val paymentsSyncStatus: SyncStatus,
    val transactionsSyncStatus: SyncStatus,
    val transfersSyncStatus: SyncStatus,
)
