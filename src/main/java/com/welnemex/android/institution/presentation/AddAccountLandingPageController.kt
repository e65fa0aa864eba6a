/*
 * Turns add-account items into recycler models, one each, passing every model the constructor's
 * click listener.
 */
package com.welnemex.android.institution.presentation

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class AddAccountLandingPageController(
    private val clickListener: (RenderableAddAccountItemType) -> Unit
) : RecyclerController() {

    var items: List<RenderableAddAccountItem> by RebuildProperty(emptyList())

    /**
     * Ids come from each item's type string, so items sharing a type share an id.
     */
    override fun createModels(): List<RecyclerModel<*>> =
        items.map { AddAccountOptionRecyclerModel(it, clickListener).id(it.type.toString()) }
}
