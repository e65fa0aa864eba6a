/*
 * Binds one account option row in the search filter list, showing the account name and its checked
 * state.
 */
package com.welnemex.android.transaction.presentation.search

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.transaction.databinding.RowFilterOptionsAccountBinding

internal data class FilterOptionsAccountModel(
    val accountId: AccountId,
    val accountName: String,
    val isChecked: Boolean,
    val accountClickListener: (AccountId) -> Unit
) : ViewBindingRecyclerModel<RowFilterOptionsAccountBinding>(RowFilterOptionsAccountBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowFilterOptionsAccountBinding>) {
        super.bind(holder)

        holder.views.text.setText(accountName)
        holder.views.checkIcon.isChecked = isChecked
        // Each tap passes this row's own accountId, so one shared listener can serve every account
        // row.
        holder.views.root.setOnClickListener { accountClickListener(accountId) }
    }
}
