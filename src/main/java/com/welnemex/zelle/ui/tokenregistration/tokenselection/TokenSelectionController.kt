/*
 * Turns the current token list into recycler models, one per token in list order. Every model
 * receives the same selection callback.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.zelle.ui.tokenregistration.tokenselection.items.SelectableToken
import com.welnemex.zelle.ui.tokenregistration.tokenselection.items.SelectableTokenModel

class TokenSelectionController(private val onTokenSelected: (SelectableToken) -> Unit) : RecyclerController() {
    /**
     * Starts as an empty list, so createModels yields no models until a list is assigned.
     */
    var data: List<SelectableToken> by RebuildProperty(listOf())

    /**
     * Each model's id is its token string, so two entries with the same token get the same id.
     */
    override fun createModels(): List<RecyclerModel<*>> =
        data.map { SelectableTokenModel(it, onTokenSelected).id(it.token) }
}
