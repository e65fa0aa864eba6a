/*
 * Turns a list of payee kinds into selectable rows, one per item in the given order. A tap passes
 * the row's kind to the callback.
 */
package com.welnemex.android.payee.presentation

import com.airbnb.epoxy.TypedEpoxyController
import com.welnemex.android.payee.navigation.PayeeSelectionType
import com.welnemex.android.payee.view.typeselection.PayeeSelectionTypeItemModel

/** One row per payee kind; a tap reports the row's kind. */
internal class PayeeCreationTypeSelectionController(
    private val onTypeSelected: (PayeeSelectionType) -> Unit,
) : TypedEpoxyController<List<RenderablePayeeCreationTypeListItem>>() {

    /**
     * Each row's id is the class name of its kind, so the same kind keeps its id across rebuilds.
     */
    override fun buildModels(data: List<RenderablePayeeCreationTypeListItem>) {
        data.forEach { item ->
            PayeeSelectionTypeItemModel(item, onTypeSelected).id(item.type.javaClass.name).addTo(this)
        }
    }
}
