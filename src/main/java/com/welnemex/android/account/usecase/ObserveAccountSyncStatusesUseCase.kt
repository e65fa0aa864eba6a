/*
 * Exposes the per-account sync status map from SyncStatusModel as a flow, passing it through
 * unchanged.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.sync.persistence.SyncStatusModel
import kotlinx.coroutines.flow.Flow

class ObserveAccountSyncStatusesUseCase(
  private val syncStatusModel: SyncStatusModel
) {

  fun observe(): Flow<Map<AccountId, SyncStatus>> =
    syncStatusModel.flowAccountSyncStatuses()
}
