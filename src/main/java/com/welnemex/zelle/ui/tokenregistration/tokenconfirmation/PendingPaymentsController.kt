/*
 * Turns pending activity items into recycler models: setData stores the list, which starts empty,
 * and createModels maps each item to a view-state model with a generated id.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.items.PendingActivityItem
import com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.items.PendingPaymentViewStateModel

internal class PendingPaymentsController : RecyclerController() {

    private var items by RebuildProperty<List<PendingActivityItem>>(emptyList())

    fun setData(data: List<PendingActivityItem>) {
        items = data
    }

    override fun createModels(): List<RecyclerModel<*>> {
        // An id joins the amount text, the date text and the index, so "10" + "D" + 2 gives
        // "10D2"; the index keeps items with equal amount and date apart.
        return items.mapIndexed { i, activity ->
            PendingPaymentViewStateModel(activity)
                .id(
                    activity.amount.toString() +
                            activity.date +
                            i
                )
        }
    }
}
