package com.welnemex.android.sync.event

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.sync.model.SyncStatus

/** Posted on the bus when any account's sync status changes. */
data class AccountsSyncStatusEvent(val accountSyncStatuses: Map<AccountId, SyncStatus>)
