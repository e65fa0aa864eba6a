/*
 * Turns a TokenManagementViewState into the list's models. setState only stores the state;
 * createModels reads it and lays out an optional disclaimer, then one row per token, then one
 * footer. Each token row's clicks report that row's position in the state's token list.
 */
package com.welnemex.zelle.ui.profile.tokenmanagement

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.profile.tokenmanagement.items.AddTokenModel
import com.welnemex.zelle.ui.profile.tokenmanagement.items.TokenItemModel

/**
 * The enrolled tokens, each with the account it receives into and a delete button, then adding a
 * token; the disclaimer leads when there are too many tokens. Clicks report the token's index.
 */
class TokenManagementController(
    private val onAddNewTokenClicked: () -> Unit,
    private val onTokenDeleteClicked: (Int) -> Unit,
    private val onTokenAccountClicked: (Int) -> Unit,
) : RecyclerController() {

    private var currentState: TokenManagementViewState? by RebuildProperty(null)

    fun setState(state: TokenManagementViewState) {
        currentState = state
    }

    override fun createModels(): List<RecyclerModel<*>> {
        // Before the first setState, the list has no models.
        val state = currentState ?: return emptyList()
        val disclaimer = listOfNotNull(
            SingleViewEpoxyModel(R.layout.zelle_item_too_many_tokens).id("disclaimer")
                .takeIf { state.showTooManyTokensDisclaimer },
        )
        // A row's id is the token's display text, so a row keeps its identity across rebuilds; the
        // index is fixed at build time as the position in state.tokens.
        val tokens = state.tokens.orEmpty().mapIndexed { index, item ->
            TokenItemModel(item, { onTokenAccountClicked(index) }, { onTokenDeleteClicked(index) }).id(item.token)
        }
        // While loading, a spinner takes the place of the add row, so adding is unavailable until
        // loading ends.
        val footer = if (state.isLoading) {
            SingleViewEpoxyModel(R.layout.zelle_item_inline_loading).id("loading")
        } else {
            AddTokenModel(onAddNewTokenClicked).id("add")
        }
        // The disclaimer contributes zero or one model, and the footer exactly one. For example,
        // two tokens with the disclaimer off give three models.
        return disclaimer + tokens + footer
    }
}
