/*
 * Builds the dashboard transactions card state from local storage, re-querying whenever the set of
 * enabled display accounts changes. buildFlowable feeds each account list into
 * observeTransactionDataForAccounts, which joins recent transactions with upcoming withdrawal and
 * deposit counts. mapToViewState then turns each joined result into a card state, and the whole
 * flow is handed to Rx callers as a Flowable.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.dashboard.presentation.transaction.DisplayTransaction
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx2.asFlowable

class ObserveTransactionCardViewStateUseCase(
  private val observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
  private val transactionLocalDataSource: TransactionLocalDataSource,
  schedulers: SchedulerProvider,
) : ObservingUseCase<UserDashboardCardConfiguration, DashboardCardViewState.Transactions>(schedulers) {
  /**
   * transformLatest cancels the query flow for the previous account list as soon as a new list
   * arrives, so queries for stale account ids never produce a state after the accounts change.
   */
  override fun buildFlowable(
    input: UserDashboardCardConfiguration,
  ): Flowable<DashboardCardViewState.Transactions> =
    observeEnabledDisplayAccountsUseCase
      .observeEnabledDisplayAccounts()
      .transformLatest { accounts -> emitAll(observeTransactionDataForAccounts(accounts, input)) }
      .asFlowable()

  /**
   * combine waits until all three queries have emitted once, then re-emits on any change. The
   * transaction limit is 2 * 3 = 6 rows. The current time is read once when this flow is built, so
   * it stays fixed until the account list emits again.
   */
  internal fun observeTransactionDataForAccounts(
    enabledDisplayAccounts: List<Account>,
    cardConfiguration: UserDashboardCardConfiguration,
  ): Flow<DashboardCardViewState.Transactions> =
    combine(
      transactionLocalDataSource
        .observeTransactionsFromAccounts(
          enabledDisplayAccounts.map { it.id },
          VISIBLE_RECENT_TRANSACTION_COUNT * 3,
        ),
      transactionLocalDataSource
        .observeWithdrawalCountFromPastDays(
          enabledDisplayAccounts.map { it.id },
          System.currentTimeMillis(),
          DAYS_IN_FUTURE_TO_MARK_TRANSACTION_AS_UPCOMING,
        ),
      transactionLocalDataSource
        .observeDepositCountFromPastDays(
          enabledDisplayAccounts.map { it.id },
          System.currentTimeMillis(),
          DAYS_IN_FUTURE_TO_MARK_TRANSACTION_AS_UPCOMING,
        ),
    ) { transactions, upcomingWithdrawalCount, upcomingDepositCount ->
      mapToViewState(
        cardConfiguration,
        enabledDisplayAccounts,
        transactions,
        upcomingWithdrawalCount,
        upcomingDepositCount,
      )
    }

  private fun mapToViewState(
    cardConfiguration: UserDashboardCardConfiguration,
    accounts: List<Account>,
    transactions: List<Transaction>,
    upcomingWithdrawalCount: Int,
    upcomingDepositCount: Int,
  ): DashboardCardViewState.Transactions {
    val accountsById = accounts.associateBy { it.id }
    // Transactions whose account is not in the enabled list are dropped: with accounts A and B, a
    // row for account C yields no display item.
    val displayTransactions =
      transactions.mapNotNull { transaction ->
        val account = accountsById[transaction.accountId] ?: return@mapNotNull null
        DisplayTransaction(transaction, account.id, account.name, account.type)
      }
    return DashboardCardViewState.Transactions(
      cardConfiguration = cardConfiguration,
      displayTransactions = displayTransactions,
      futureDepositCount = upcomingDepositCount,
      futureWithdrawalCount = upcomingWithdrawalCount,
    )
  }

  companion object {
    private const val DAYS_IN_FUTURE_TO_MARK_TRANSACTION_AS_UPCOMING = 2
    private const val VISIBLE_RECENT_TRANSACTION_COUNT = 2
  }
}
