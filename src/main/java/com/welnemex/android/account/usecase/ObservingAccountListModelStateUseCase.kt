/*
 * Merges five live sources (accounts, institutions, primary institution, account sync statuses and
 * the add-institution developer option) into one AccountListModelState flow. Nothing is emitted
 * until every source has produced a value, and each later change to any source yields a fresh
 * state built from the latest value of each.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.isEnabledDisplayAccount
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.sync.persistence.SyncStatusModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.reactive.asFlow

class ObservingAccountListModelStateUseCase(
    val observeAccountsUseCase: ObserveAccountsUseCase,
    val getInstitutionsUseCase: GetInstitutionsUseCase,
    val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    val developerOptionsManager: DeveloperOptionsManager,
    val syncStatusModel: SyncStatusModel,
) {
    /**
     * Null primary institutions are dropped, so no state appears until a non-null one arrives.
     * hasAccounts checks the unfiltered list, so it stays true even when no account passes
     * isEnabledDisplayAccount and activeAccounts is empty.
     */
    fun observe(): Flow<AccountListModelState> = combine(
        observeAccountsUseCase.observe(),
        getInstitutionsUseCase.observe(),
        observePrimaryInstitutionUseCase.observe().filterNotNull(),
        syncStatusModel.observeAccountSyncStatuses().asFlow(),
        developerOptionsManager.observeAddInstitutionFlowEnabled(),
        { accounts, institutions, primaryInstitution, syncStatuses, addInstitutionEnabled ->
            AccountListModelState(
                activeAccounts = accounts.filter { it.isEnabledDisplayAccount },
                institutions = institutions,
                primaryInstitution = primaryInstitution,
                hasAccounts = accounts.isNotEmpty(),
                accountSyncStatus = syncStatuses,
                navigateToNewAddInstitutionFlow = addInstitutionEnabled,
            )
        }
    )
}
