/*
 * Turns the current list of renderable delivery methods into recycler item models, one per entry,
 * each sharing the same click listener. Assigning data through RebuildProperty is what triggers a
 * rebuild, and createModels then maps whatever list is set.
 */
package com.welnemex.android.auth.twofactor

import com.welnemex.android.auth.twofactor.presentation.RenderableDeliveryMethod
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import kotlin.Pair

/**
 * This [RecyclerController] displays multiple [RenderableDeliveryMethod]'s.
 *
 * @param clickListener the click listener for the individual items being rendered
 */
class TwoFactorSelectionDeliveryMethodController(
    private val clickListener: ((Pair<DeliveryMethod, TwoFactorEnrolledMethod>) -> Unit)
) : RecyclerController() {

    var data: List<RenderableDeliveryMethod> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<*>> {
        // Item ids come from toString, so two entries with the same string form get the same id.
        return data.map { method ->
            TwoFactorDeliveryMethodItemModel(method, clickListener).id(method.toString())
        }
    }
}
