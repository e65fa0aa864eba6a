/*
 * Binds one account row, showing the account name followed by its masked number in parentheses,
 * plus the balance. isSelected controls both the name colour and whether the selected indicator is
 * visible. A tap hands the account id to clickListener, and the row does not change its own
 * selection state.
 */
package com.welnemex.android.account.presentation.selection

import android.view.View
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.R
import com.welnemex.android.account.databinding.RowAccountSelectionBinding
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.presentation.list.AccountListItemViewState
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.setText

data class AccountSelectionRecyclerModel constructor(
    val item: AccountListItemViewState,
    val clickListener: (AccountId) -> Unit,
    val isSelected: Boolean
) : ViewBindingRecyclerModel<RowAccountSelectionBinding>(
    RowAccountSelectionBinding::inflate
) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowAccountSelectionBinding>) {
        val nameText = item.accountName.provideString(holder.context)
        val maskedNumberInParens = AccountFormatting.maskAccountNumberWrappedInParens(item.accountNumbers)
        holder.views.apply {
            // The selected row uses the theme colour attribute and other rows use the primary body
            // colour. The attribute is resolved against the holder's context, so the colour
            // follows the current theme.
            val accountNameTextColor = if (isSelected) R.attr.body_text_theme_color else R.attr.body_text_primary_color
            accountNameAndNumber.setTextColor(holder.context.getColorIntFromAttr(accountNameTextColor))
            accountNameAndNumber.setText("$nameText $maskedNumberInParens")
            balance.setText(item.balance)
            // GONE rather than INVISIBLE, so unselected rows leave no empty space where the
            // indicator would be.
            selected.visibility = if (isSelected) View.VISIBLE else View.GONE
            // The listener is set again on every bind, so a recycled view always reports the id of
            // the account it currently shows.
            root.setOnClickListener {
                clickListener.invoke(item.id)
            }
        }
    }
}
