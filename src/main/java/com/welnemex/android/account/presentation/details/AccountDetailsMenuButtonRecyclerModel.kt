/*
 * Binds one account details menu button into a recycler row, setting text and icon by button kind
 * and wiring a row click that hands the button to the listener.
 */
package com.welnemex.android.account.presentation.details

import com.welnemex.android.account.databinding.ViewAccountDetailsMenuButtonBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener

data class AccountDetailsMenuButtonRecyclerModel(
    val buttonState: AccountDetailsMenuButton,
    val clickListener: (AccountDetailsMenuButton) -> Unit
) : ViewBindingRecyclerModel<ViewAccountDetailsMenuButtonBinding>(
    ViewAccountDetailsMenuButtonBinding::inflate
) {
    override fun bind(holder: ViewBindingRecyclerHolder<ViewAccountDetailsMenuButtonBinding>) {
        super.bind(holder)
        // The listener is reset on every bind, so a recycled row reports the button of its current
        // model.
        holder.views.root.setOnNavigationClickListener { clickListener(buttonState) }
        when (buttonState) {
            is AccountDetailsMenuButton.InAppButton -> {
                holder.views.text.text = buttonState.text.provideString(holder.views.text.context)
                holder.views.image.setImageResource(buttonState.icon)
            }

            is AccountDetailsMenuButton.InstitutionLinkButton -> {
                // Institution links show their title directly; only in-app buttons need the
                // context to resolve text.
                holder.views.text.text = buttonState.link.title
                holder.views.image.setImageResource(buttonState.icon)
            }
        }
    }
}
