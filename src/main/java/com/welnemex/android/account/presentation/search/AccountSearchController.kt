/*
 * Builds the rows for the account search list. Its state lives in RebuildProperty-backed fields,
 * and createModels reads data and selectedAccountId to produce one AccountListRecyclerModel per
 * account.
 */
package com.welnemex.android.account.presentation.search

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.presentation.list.AccountListItemViewState
import com.welnemex.android.account.presentation.list.AccountListRecyclerModel
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.sync.model.SyncStatus

class AccountSearchController(
    private val clickListener: (AccountId) -> Unit
) : RecyclerController() {

    var data by RebuildProperty(emptyList<AccountListItemViewState>())

    var isLoading by RebuildProperty(true)

    var syncStatus by RebuildProperty(emptyMap<AccountId, SyncStatus>())

    /**
     * A null value equals no account id, so no row is marked selected.
     */
    var selectedAccountId by RebuildProperty<AccountId?>(null)

    override fun createModels(): List<RecyclerModel<*>> {
        // Row order follows data, and an empty list gives no rows. For example, three accounts
        // give rows 0, 1 and 2, and only rows 1 and 2 get dividers.
        return data.mapIndexed { index, accountViewState ->
            val isSelected = selectedAccountId == accountViewState.id
            // Every row except the first gets a divider
            val useDivider = index != 0
            // The model is keyed by the account's id value, so accounts sharing an id would share
            // a key.
            AccountListRecyclerModel(
                accountViewState,
                clickListener,
                null,
                isSelected,
                useDivider
            )
                .id(accountViewState.id.id)
        }
    }
}
