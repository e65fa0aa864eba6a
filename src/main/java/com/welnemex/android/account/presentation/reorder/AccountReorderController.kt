/*
 * Builds the rows of the account reorder list. data is held through RebuildProperty, and
 * createModels turns each item into an AccountReorderRecyclerModel that shares one dragHandler.
 * Each model id combines DOMAIN with the account's id.
 */
package com.welnemex.android.account.presentation.reorder

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.presentation.list.AccountListItemViewState
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.account.databinding.RowViewReorderAccountListBinding

class AccountReorderController(
    private val dragHandler: (AccountId) -> Unit,
) : RecyclerController() {
    var data: List<AccountListItemViewState> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<ViewBindingRecyclerHolder<RowViewReorderAccountListBinding>>> {
        // Makes one model per item, in the order of data. Ids come from the account id, so the
        // same account keeps the same id across rebuilds.
        return data.map { item ->
            AccountReorderRecyclerModel(item, dragHandler).id(DOMAIN, item.id.id)
        }
    }

    companion object {
        /**
         * Prefix passed with each account id when setting model ids.
         */
        const val DOMAIN = "AccountReorderItem"
    }
}
