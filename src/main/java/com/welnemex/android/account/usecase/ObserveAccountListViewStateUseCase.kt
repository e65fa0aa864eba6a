/*
 * Builds a factory whose lambda creates a new flow each time it is called. That flow combines
 * accounts, institutions, the primary institution and account sync statuses into one
 * AccountListModelState. It emits only after all four sources have emitted, then again whenever
 * any source changes.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.isEnabledDisplayAccount
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.sync.persistence.SyncStatusModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

fun observeAccountListViewStateUseCaseFactory(
  accountLocalDataSource: AccountLocalDataSource,
  institutionLocalDataSource: InstitutionLocalDataSource,
  syncStatusModel: SyncStatusModel
): () -> Flow<AccountListModelState> {
  return {
    combine(
      accountLocalDataSource.observeAccounts(),
      institutionLocalDataSource.observeInstitutions(),
      institutionLocalDataSource.observePrimaryInstitution().filterNotNull(),
      syncStatusModel.flowAccountSyncStatuses()
    ) { accounts, institutions, primaryInstitution, syncStatuses ->
      AccountListModelState(
        activeAccounts = accounts.filter { it.isEnabledDisplayAccount },
        institutions = institutions,
        primaryInstitution = primaryInstitution,
        hasAccounts = accounts.isNotEmpty(),
        accountSyncStatus = syncStatuses,
        navigateToNewAddInstitutionFlow = false,
      )
    }
  }
}
