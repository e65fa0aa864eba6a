/*
 * Builds the transfers card by combining the primary institution, the stored transfers and the
 * user's accounts, so any of them emitting rebuilds the card. The institution's
 * schedulableTransfers ability chooses between the aggregation card and the list of scheduled
 * transfers. For the list, each active transfer's from and to transfer accounts are looked up in
 * the local data source and named after the user's account they link to.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.dashboard.presentation.transfer.DisplayTransfer
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.reactive.asFlow

/**
 * The transfers card: the user's active scheduled transfers with the accounts they move money
 * between. Institutions without scheduled transfers get the account-to-account card instead.
 */
class ObserveTransfersCardViewStateUseCase(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val transferLocalDataSource: TransferLocalDataSource,
    private val transferAccountLocalDataSource: TransferAccountLocalDataSource,
    private val observeAccountsUseCase: ObserveAccountsUseCase,
) {
    /**
     * TRANSFER_LIMIT goes to the data source and inactive transfers are dropped afterwards, so
     * fewer rows than that can show.
     */
    fun observe(input: UserDashboardCardConfiguration): Flow<DashboardCardViewState> =
        combine(
            observePrimaryInstitutionUseCase.observe(),
            transferLocalDataSource.observeTransfers(TRANSFER_LIMIT).asFlow(),
            observeAccountsUseCase.observe(),
        ) { institution, transfers, accounts ->
            if (!institution.abilities.schedulableTransfers) {
                // The transfers and accounts are ignored here.
                DashboardCardViewState.AggregationTransfers(input)
            } else {
                DashboardCardViewState.Transfers(
                    input,
                    transfers.filter { it.active }.map { it.toDisplayTransfer(accounts) },
                )
            }
        }

    /**
     * A missing id, or a transfer account the data source does not return, leaves that side null.
     */
    private fun Transfer.toDisplayTransfer(accounts: List<Account>) = DisplayTransfer(
        transfer = this,
        fromAccount = fromTransferAccountId.orNull()?.let { namedAccount(it, accounts) },
        toAccount = toTransferAccountId.orNull()?.let { namedAccount(it, accounts) },
    )

    /**
     * A transfer account linked to one of the user's accounts carries that account's name.
     */
    private fun namedAccount(id: TransferAccountId, accounts: List<Account>): Pair<TransferAccount, String>? =
        transferAccountLocalDataSource.getTransferAccount(id)?.let { transferAccount ->
            val name = (transferAccount as? LinkedTransferAccount)
                ?.let { linked -> accounts.firstOrNull { it.id == linked.accountId }?.name }
            // An unlinked transfer account, or one linked to an account not in the list, gets an
            // empty name. The pair is still returned.
            transferAccount to name.orEmpty()
        }

    private companion object {
        /**
         * This is passed to the transfer data source when observing.
         */
        const val TRANSFER_LIMIT = 6
    }
}
