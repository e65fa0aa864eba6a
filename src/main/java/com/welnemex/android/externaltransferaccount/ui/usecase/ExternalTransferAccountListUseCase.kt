/*
 * Combines the pending and verified account streams of the two local stores into one stream of
 * pairs. combine emits nothing until each source has emitted once. After that it emits a new pair
 * whenever either source emits, reusing the other's latest list. So a change to verified accounts
 * alone still carries the last pending list.
 */
package com.welnemex.android.externaltransferaccount.ui.usecase

import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The user's external transfer accounts, pending ones first in the pair, as both stores change.
 */
class ExternalTransferAccountListUseCase(
    private val pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
    private val externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
) {
    fun observe(): Flow<Pair<List<PendingExternalTransferAccount>, List<ExternalTransferAccount>>> =
        combine(
            pendingExternalTransferAccountLocalDataSource.observeAccounts(),
            externalTransferAccountLocalDataSource.observeAccounts(),
        ) { pending, verified -> pending to verified }
}
