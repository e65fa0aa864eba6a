/*
 * Builds the row models for a list of selectable accounts. Each account view state becomes a row
 * that is marked selected when its id equals selectedAccount, and taps are passed to
 * onAccountClicked. Assigning data runs createModels again.
 */
package com.welnemex.android.account.presentation.selection

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.presentation.list.AccountListItemViewState
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class AccountSelectionController(
    val onAccountClicked: (AccountId) -> Unit,
    val selectedAccount: AccountId
) : RecyclerController() {

    // Setting new data rebuilds the models.
    var data by RebuildProperty(emptyList<AccountListItemViewState>())

    override fun createModels(): List<RecyclerModel<*>> {
        val models: List<RecyclerModel<*>> = data.map {
            AccountSelectionRecyclerModel(it, onAccountClicked, selectedAccount == it.id).id(it.id.id)
        }
        // The selected account comes first.
        return models.sortedByDescending { if (it is AccountSelectionRecyclerModel) it.isSelected else null }
    }
}
