/*
 * setState hands the view state's details to a RebuildProperty. createModels then turns each
 * detail into a row model whose id is its position in the list. For example, the date row is id 0
 * and the note row is id 1 when both exist, and the note row is id 0 when there is no date.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

/** The labelled details of a payment or request. */
class ActivityDetailController : RecyclerController() {

    /**
     * The detail list starts empty, so createModels yields no rows before the first setState.
     */
    private var details: List<ActivityDetailViewState.Detail> by RebuildProperty(listOf())

    fun setState(state: ActivityDetailViewState) {
        details = state.details
    }

    override fun createModels(): List<RecyclerModel<*>> =
        details.mapIndexed { index, detail -> ActivityDetailRowModel(detail).id(index.toLong()) }
}
