/*
 * Turns the loading flag, the account list and the set of selected account ids into the row models
 * for the account search list. While loading it returns only a loading row; otherwise it returns
 * one row per account, marked selected when the account's id is in the set, or a single empty row
 * when there are no accounts. Each account row gets the click callback passed in at construction.
 */
package com.welnemex.android.conversations.noun.account

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.conversations.R

class AccountNounSearchRecyclerController(
    private val clickListener: (DisplayAccountNoun) -> Unit,
) : RecyclerController() {

    /**
     * Starts true, so the first build shows only the loading row until the owner sets it false.
     */
    var loading by RebuildProperty(true)
    var accounts by RebuildProperty(emptyList<DisplayAccountNoun>())
    var selectedAccounts by RebuildProperty(setOf<AccountId>())

    override fun createModels(): List<RecyclerModel<*>> {
        return when {
            loading -> {
                listOf(
                    SingleViewEpoxyModel(
                        R.layout.item_account_noun_search_loading
                    )
                        .id(LOADING_VIEW)
                )
            }
            else -> {
                // Each row's id is taken from the account id's inner id, so a given account keeps
                // the same model id across rebuilds.
                val models = accounts.map {
                    AccountNounModel(
                        accountNoun = it,
                        isSelected = selectedAccounts.contains(it.id),
                        clickListener = clickListener
                    )
                        .id(it.id.id)
                }
                // An empty accounts list, such as one where nothing matched, falls back to the
                // single empty row.
                models.ifEmpty {
                    listOf(
                        SingleViewEpoxyModel(
                            R.layout.item_account_noun_search_empty
                        )
                            .id(EMPTY_VIEW)
                    )
                }
            }
        }
    }

    private companion object {
        const val LOADING_VIEW = "LOADING"
        const val EMPTY_VIEW = "EMPTY"
    }
}
