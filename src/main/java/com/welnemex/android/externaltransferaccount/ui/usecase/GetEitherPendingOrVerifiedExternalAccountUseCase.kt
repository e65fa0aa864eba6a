/*
 * Turns an id that is either pending (Left) or verified (Right) into a stream of that one account,
 * read from the matching local data source. The side is chosen once per call by the fold, so the
 * returned Flow never switches between the pending and the verified source.
 */
package com.welnemex.android.externaltransferaccount.ui.usecase

import arrow.core.Either
import arrow.core.Option
import arrow.core.left
import arrow.core.right
import arrow.core.toOption
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Follows one account, pending or verified by the kind of id given; None once it is gone.
 */
class GetEitherPendingOrVerifiedExternalAccountUseCase(
    private val externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
    private val pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
) {
    /**
     * Each emission is wrapped on the same side as the id it came from. A null account becomes
     * null through the safe call and then None through toOption, so an account that is no longer
     * stored is emitted as None.
     */
    fun observe(
        accountId: Either<PendingExternalTransferAccountId, ExternalTransferAccountId>,
    ): Flow<Option<Either<PendingExternalTransferAccount, ExternalTransferAccount>>> =
        accountId.fold(
            { pendingId ->
                pendingExternalTransferAccountLocalDataSource.observeAccount(pendingId)
                    .map { account -> account?.left().toOption() }
            },
            { verifiedId ->
                externalTransferAccountLocalDataSource.observeAccount(verifiedId)
                    .map { account -> account?.right().toOption() }
            },
        )
}
