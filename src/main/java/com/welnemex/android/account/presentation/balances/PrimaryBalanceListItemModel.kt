/*
 * Shows a label and an amount as a list row; the label is resolved with the row's context during
 * bind, while the amount arrives as a ready String and is set unchanged.
 */
package com.welnemex.android.account.presentation.balances

import com.welnemex.android.account.databinding.PrimaryBalanceItemModelBinding
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel

data class PrimaryBalanceListItemModel(
    private val label: StringProvider,
    private val amount: String
) : ViewBindingRecyclerModel<PrimaryBalanceItemModelBinding>(PrimaryBalanceItemModelBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<PrimaryBalanceItemModelBinding>) = holder.views.run {
        primaryLabel.text = label.provideString(root.context)
        primaryAmount.text = amount
    }
}
