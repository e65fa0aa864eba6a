/*
 * Row model for one account in an institution's settings list: bind fills the recycled row from
 * the account, shows the selection background and divider per flags, and reports clicks with the
 * row's accountId to the caller's callback.
 */
package com.welnemex.android.settings.presentation.account

import android.view.View
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.settings.databinding.RowInstitutionAccountBinding

data class InstitutionSettingsAccountRecyclerModel(
    val accountId: AccountId,
    val account: Account,
    val isSelected: Boolean,
    val showDivider: Boolean,
    val onAccountClicked: (accountId: AccountId) -> Unit
) : ViewBindingRecyclerModel<RowInstitutionAccountBinding>(RowInstitutionAccountBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowInstitutionAccountBinding>) {
        // Each visibility is set both ways because holders are reused, so a row bound after a
        // selected one would otherwise keep its background.
        holder.views.selectedBackground.visibility = if (isSelected) View.VISIBLE else View.GONE
        holder.views.accountName.text = account.name
        holder.views.accountNumber.text = AccountFormatting.maskAccountNumber(account.numbers)
        holder.views.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        holder.views.accountTypeIcon.setImageResource(AccountFormatting.displayIcon(account.type))
        holder.views.root.setOnClickListener { onAccountClicked(accountId) }
    }
}
