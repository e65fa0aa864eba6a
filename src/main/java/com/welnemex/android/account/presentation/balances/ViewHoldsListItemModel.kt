/*
 * Shows one hold as a list row from a pair of StringProviders, each resolved with the row's
 * context during bind.
 */
package com.welnemex.android.account.presentation.balances

import com.welnemex.android.account.databinding.HoldsListItemBinding
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel

data class ViewHoldsListItemModel(private val item: Pair<StringProvider, StringProvider>) : ViewBindingRecyclerModel<HoldsListItemBinding>(HoldsListItemBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<HoldsListItemBinding>) {
        // The pair is read as amount first and label second; a pair built in the other order shows
        // each text in the other's view.
        holder.views.holdAmount.text = item.first.provideString(holder.views.root.context)
        holder.views.holdLabel.text = item.second.provideString(holder.views.root.context)
    }
}
