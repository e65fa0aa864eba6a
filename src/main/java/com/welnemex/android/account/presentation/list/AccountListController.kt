/*
 * Builds recycler models for an account list: one row per account view state, followed by a footer
 * model when there is more than one account. All six properties are delegated to RebuildProperty,
 * and createModels reads their current values to produce the list.
 */
package com.welnemex.android.account.presentation.list

import android.view.View
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.sync.model.SyncStatus

class AccountListController(
    private val clickListener: ((AccountId) -> Unit),
    private val organizeClickListener: ((View) -> Unit),
    private val openAccountClickListener: ((View) -> Unit)
) : RecyclerController() {

    companion object {
        const val ACCOUNT_FOOTER = "AccountListFooter"
    }

    var data: List<AccountListItemViewState> by RebuildProperty(emptyList())
    var syncStatus: Map<AccountId, SyncStatus> by RebuildProperty(emptyMap())
    var selectedAccountId: Option<AccountId> by RebuildProperty<Option<AccountId>>(None)
    var showOpenAccountInFooter: Boolean by RebuildProperty(false)
    var isLoading: Boolean by RebuildProperty(true)
    var openAccountText: String by RebuildProperty("")
    override fun createModels(): List<RecyclerModel<*>> {
        // A row is selected only when selectedAccountId is Some and its value equals that row's
        // id; with None no row is selected.
        val models = data.mapIndexed { index, data ->
            val selected = when (val accountId = selectedAccountId) {
                is Some -> accountId.value == data.id
                None -> false
            }
            // The first row never shows a divider, so with three accounts only indices 1 and 2 get
            // one.
            val isDivided = index != 0
            AccountListRecyclerModel(
                itemViewState = data,
                accountListClickListener = clickListener,
                organizeClickListener = organizeClickListener,
                isSelected = selected,
                showDivider = isDivided
            ).id(data.id.id)
        }
        // The footer, with the fixed ACCOUNT_FOOTER id, is added only for two or more accounts; an
        // empty or single-account list returns the rows alone.
        return if (data.size > 1) {
            models + AccountListFooterRecyclerModel(
                showOpenAccount = showOpenAccountInFooter,
                openAccountText = openAccountText,
                organizeClickListener = organizeClickListener,
                openAccountClickListener = openAccountClickListener
            ).id(ACCOUNT_FOOTER)
        } else models
    }
}
