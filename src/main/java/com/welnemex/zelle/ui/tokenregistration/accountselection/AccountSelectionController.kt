/*
 * Shows the token registration's accounts in a recycler, with one row model per account.
 */
package com.welnemex.zelle.ui.tokenregistration.accountselection

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.zelle.ui.tokenregistration.accountselection.items.SelectableAccount
import com.welnemex.zelle.ui.tokenregistration.accountselection.items.SelectableAccountModel

class AccountSelectionController(private val onAccountClicked: (SelectableAccount) -> Unit) : RecyclerController() {

    /**
     * Starts as an empty list, so there are no rows before setData is called.
     */
    private var accounts: List<SelectableAccount> by RebuildProperty(listOf())

    fun setData(data: List<SelectableAccount>) {
        accounts = data
    }

    /**
     * Each row is keyed by its account's id value, and every row shares the same click callback.
     */
    override fun createModels(): List<RecyclerModel<*>> =
        accounts.map { SelectableAccountModel(it, onAccountClicked).id(it.account.id.value) }
}
