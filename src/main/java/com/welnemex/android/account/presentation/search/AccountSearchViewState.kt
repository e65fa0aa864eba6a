/*
 * Bundles the search screen's loaded data and derives from it the list rows shown for the current
 * results.
 */
package com.welnemex.android.account.presentation.search

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.presentation.list.AccountListItemViewState
import com.welnemex.android.account.presentation.list.toListItemState
import com.welnemex.android.account.usecase.SearchAccountsResult
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.sync.model.SyncStatus

data class AccountSearchViewState(
    val isLoading: Boolean,
    val searchAccountsResult: SearchAccountsResult,
    val primaryInstitution: PrimaryInstitution?,
    val accountSyncStatuses: Map<AccountId, SyncStatus>,
) {
    /**
     * Computed in the class body, so it is not a constructor parameter of the data class, but
     * every copy recomputes it from the new fields.
     */
    val displayAccounts: List<AccountListItemViewState> =
        if (primaryInstitution == null) {
            // Without a primary institution no rows are built, even if search results exist.
            emptyList()
        } else {
            // Each result pair supplies an account and its institution. Only the institution's
            // name is passed on, together with the full sync status map.
            searchAccountsResult.accountsWithInstitution.map { (account, institution) ->
                account.toListItemState(primaryInstitution, institution.name, accountSyncStatuses)
            }
        }
}
