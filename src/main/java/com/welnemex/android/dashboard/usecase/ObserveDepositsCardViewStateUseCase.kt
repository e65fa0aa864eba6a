/*
 * Builds the dashboard's deposits card state by watching stored deposits and, for each deposit
 * list, watching the accounts those deposits reference. Each deposit is paired with its account,
 * and unmatched deposits are dropped. The pairs are counted by status, and only the first six
 * become display items.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.deposit.DisplayDeposit
import com.welnemex.android.deposit.model.Deposit
import com.welnemex.android.deposit.model.DepositStatus
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase
import com.welnemex.android.depositaccount.model.DepositAccount
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class ObserveDepositsCardViewStateUseCase(
    private val depositLocalDataSource: DepositLocalDataSource,
    private val depositAccountLocalDataSource: DepositAccountLocalDataSource,
    private val createDisplayDepositAccountUseCase: CreateDisplayDepositAccountUseCase,
) {
    fun observe(
        input: UserDashboardCardConfiguration
    ): Flow<DashboardCardViewState.RemoteDeposits> {
        // transformLatest cancels the account subscription for the previous deposit list when a
        // new list arrives, so each result pairs the latest deposits with accounts looked up for
        // them.
        return depositLocalDataSource.observeDeposits().transformLatest { deposits ->
            val ids = deposits.map { it.depositAccountId }
            // The ids keep the deposits' order and are not de-duplicated, so two deposits on one
            // account repeat its id.
            val flow = depositAccountLocalDataSource.observeDepositAccounts(ids)
            emitAll(flow.map {
                // If several accounts share a welnemexId, the first in the emitted list is used.
                val depositsWithDepositAccounts = deposits.mapNotNull {
                    deposit ->
                    // matched to deposit account or dropped
                    it.firstOrNull { it.welnemexId == deposit.depositAccountId }?.let { depositAccount -> deposit to depositAccount }
                }
                mapToViewState(input, depositsWithDepositAccounts)
            })
        }
    }

    internal suspend fun mapToViewState(
        cardConfiguration: UserDashboardCardConfiguration,
        deposits: List<Pair<Deposit, DepositAccount>>
    ): DashboardCardViewState.RemoteDeposits {
        // Counts cover every matched pair, not just the six shown. For example, statuses
        // PROCESSING, ACCEPTED, PROCESSING and any other status give processing 2 and approved 1.
        val counts =
            deposits
                .map { (deposit) -> deposit }
                .fold(0 to 0) { (processing, approved), deposit ->
                    when (deposit.status) {
                        DepositStatus.PROCESSING -> (processing + 1) to approved
                        DepositStatus.ACCEPTED -> processing to (approved + 1)
                        else -> processing to approved
                    }
                }
        val (processingDepositCount, approvedDepositCount) = counts
        return DashboardCardViewState.RemoteDeposits(
            cardConfiguration = cardConfiguration,
            deposits = deposits.take(6).map { toDisplayDeposit(it) },
            processingDepositCount = processingDepositCount,
            approvedDepositCount = approvedDepositCount
        )
    }

    /**
     * The deposit passes through unchanged, and only the account is converted for display.
     */
    private suspend fun toDisplayDeposit(
        input: Pair<Deposit, DepositAccount>
    ): DisplayDeposit {
        val (deposit, depositAccount) = input
        return DisplayDeposit(
            deposit = deposit,
            depositAccount = createDisplayDepositAccountUseCase.run(depositAccount),
        )
    }
}
