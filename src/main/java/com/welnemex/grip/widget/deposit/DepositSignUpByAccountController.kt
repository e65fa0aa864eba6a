/*
 * Builds the recycler rows for signing accounts up for deposits from the current data and the set
 * of selected account ids. createModels emits a header with the sign-up message, one row per
 * account marked if its id is selected, and a footer told whether anything is selected. Account
 * taps and the submit tap go to the two listeners passed in.
 */
package com.welnemex.grip.widget.deposit

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class DepositSignUpByAccountController(
    private val accountClickListener: (AccountId) -> Unit,
    private val submitClickListener: () -> Unit
) : RecyclerController() {

    var data: DepositSignUpByAccountData? by RebuildProperty(null)

    var selection: Set<AccountId> by RebuildProperty(emptySet())

    /**
     * Reads both properties once into locals, so the whole list comes from one snapshot. Null data
     * gives no rows. For example, accounts A and B with selection {A} give header, A checked, B
     * unchecked, then a footer receiving true.
     */
    override fun createModels(): List<RecyclerModel<*>> {
        val currentData = data
        val currentSelection = selection

        if (currentData == null) {
            return emptyList()
        } else {
            val accounts = currentData.accounts
            val accountModels = accounts.map {
                DepositSignUpAccountModel(
                    it,
                    currentSelection.contains(it.id),
                    accountClickListener
                ).id(ACCOUNT_DOMAIN, it.id.id)
            }
            return listOf(DepositSignUpHeaderModel(currentData.rdcSignUpMessage).id(HEADER_ID)) +
                    accountModels +
                    DepositSignUpFooterModel(
                        !currentSelection.isEmpty(),
                        submitClickListener
                    ).id(FOOTER_ID)
        }
    }

    companion object {
        private const val HEADER_ID = "HEADER"
        private const val FOOTER_ID = "FOOTER"
        private const val ACCOUNT_DOMAIN = "ACCOUNTS"
    }
}
