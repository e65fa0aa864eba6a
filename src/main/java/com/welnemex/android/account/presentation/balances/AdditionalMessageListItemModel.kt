/*
 * Shows a single message as a list row; the StringProvider is turned into text with the row's
 * context during bind, so the model itself never holds a Context.
 */
package com.welnemex.android.account.presentation.balances

import com.welnemex.android.account.databinding.AdditionalMessageItemModelBinding
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel

data class AdditionalMessageListItemModel(private val message: StringProvider) :
    ViewBindingRecyclerModel<AdditionalMessageItemModelBinding>(AdditionalMessageItemModelBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<AdditionalMessageItemModelBinding>) {
        holder.views.apply {
            // Inside apply, a bare message names the binding's view, so the model's provider has
            // to be reached through the labeled this.
            this.message.text = this@AdditionalMessageListItemModel.message.provideString(root.context)
        }
    }

}
