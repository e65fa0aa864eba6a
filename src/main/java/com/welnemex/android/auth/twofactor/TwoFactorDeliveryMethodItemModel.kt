/*
 * Binds one delivery-method row of a recycler list from a RenderableDeliveryMethod: the checked
 * icon, the title, the description, an optional disclosure and the divider. Tapping the row passes
 * the item's delivery method and enrolled-method pair to the click listener supplied by whoever
 * builds the list.
 */
package com.welnemex.android.auth.twofactor

import androidx.core.view.isVisible
import com.welnemex.android.auth.databinding.TwoFactorDeliveryMethodItemModelBinding
import com.welnemex.android.auth.twofactor.presentation.RenderableDeliveryMethod
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod

public data class TwoFactorDeliveryMethodItemModel(
    val item: RenderableDeliveryMethod,
    val clickListener: (Pair<DeliveryMethod, TwoFactorEnrolledMethod>) -> Unit
) : ViewBindingRecyclerModel<TwoFactorDeliveryMethodItemModelBinding>(TwoFactorDeliveryMethodItemModelBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<TwoFactorDeliveryMethodItemModelBinding>) {
        super.bind(holder)
        with(holder.views) {
            val ctx = title.context

            icon.isChecked = item.isSelected
            title.setText(item.title)
            description.text = item.description.provideString(ctx)
            // Visibility is set in both branches because holders are reused. A row without a
            // disclosure must hide text that an earlier item may have shown.
            item.disclosure?.let {
                disclosure.isVisible = true
                disclosure.text = it.provideString(ctx)
            } ?: run {
                disclosure.isVisible = false
            }
            divider.isVisible = item.showDivider
            root.setOnClickListener { clickListener(item.deliveryMethod) }
        }
    }
}
