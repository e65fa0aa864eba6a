/*
 * Builds the header view state for one account's transaction list from four live sources: the
 * account, all institutions, the primary institution and the per-account sync statuses. Any new
 * emission from any source recomputes the state. AccountFormatting helpers derive the balance,
 * subtext and label. Equal consecutive states are dropped before they reach the collector.
 */
package com.welnemex.android.transaction.usecase.list

import arrow.core.computations.nullable
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.institution.model.BalanceType
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.transaction.presentation.list.TransactionListHeaderViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.reactive.asFlow

class ObserveTransactionListHeaderViewStateUseCase(
  private val observeAccountUseCase: ObserveAccountUseCase,
  private val getInstitutionsUseCase: GetInstitutionsUseCase,
  private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  private val syncStatusModel: SyncStatusModel,
) {

  /**
   * combine emits nothing until every source has produced a value, and null account emissions are
   * filtered out, so nothing appears before the account loads.
   */
  fun observe(accountId: AccountId): Flow<TransactionListHeaderViewState?> =
    combine(
        observeAccountUseCase.observe(accountId).filterNotNull(),
        getInstitutionsUseCase.observe(),
        observePrimaryInstitutionUseCase.observe(),
        syncStatusModel.observeAccountSyncStatuses().asFlow(),
      ) { account, institutions, primaryInstitution, syncStatuses ->
        // Yields null when the account's institution is not in the list
        nullable {
          val institution = institutions.firstOrNull { it.id == account.institutionId }.bind()
          val accountIsPrimary = account.institutionId == primaryInstitution.id
          // Settings of type NOT_RECOGNIZED_BY_CLIENT are removed before getDisplayBalance sees
          // them.
          val primaryBalance =
            primaryInstitution.balanceSettings.filterNot { it.type == BalanceType.NOT_RECOGNIZED_BY_CLIENT }
          val alertsEnabled = primaryInstitution.abilities.alertsEnabled
          // An account with no entry in the status map is treated as UPDATED.
          val syncStatus = syncStatuses[accountId] ?: SyncStatus.UPDATED

          val displayBalance = AccountFormatting.getDisplayBalance(accountIsPrimary, account, primaryBalance)
          // The flag is raised only when the primary institution's alerts are off and the
          // account's own alert is on. For example, a threshold of 50 with a display balance of 20
          // gives true; a balance of 50 gives false.
          val isLowFunds =
            !alertsEnabled &&
              account.lowFundsAlertEnabled &&
              displayBalance.balance < account.lowFundsAlertThreshold
          val headerSubText =
            AccountFormatting.getAccountSubText(accountIsPrimary, account, institution.name, syncStatus, false)
          val balanceLabelText = AccountFormatting.getBalanceLabel(account, displayBalance, syncStatus)
          val isPending = account.type == AccountType.DEPOSIT

          TransactionListHeaderViewState(
            account.name,
            isLowFunds,
            headerSubText,
            displayBalance.formattedBalance,
            balanceLabelText,
            isPending,
            syncStatus,
            accountIsPrimary,
          )
        }
      }
      .distinctUntilChanged()
}
