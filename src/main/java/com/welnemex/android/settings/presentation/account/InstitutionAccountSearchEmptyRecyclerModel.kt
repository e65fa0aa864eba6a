/*
 * Row shown when the institution account list has nothing to display, choosing between a
 * no-accounts view and a no-results view.
 */
package com.welnemex.android.settings.presentation.account

import android.view.View
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.settings.databinding.RowInstitutionAccountsEmptyBinding

data class InstitutionAccountSearchEmptyRecyclerModel(
    val hasAnyAccounts: Boolean
) : ViewBindingRecyclerModel<RowInstitutionAccountsEmptyBinding>(RowInstitutionAccountsEmptyBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowInstitutionAccountsEmptyBinding>) {
        super.bind(holder)
        // Exactly one empty view is visible: no accounts at all shows emptyViewNoAccounts, while
        // accounts that the search filtered out show emptyViewNoResults.
        holder.views.emptyViewNoAccounts.visibility = if (!hasAnyAccounts) View.VISIBLE else View.GONE
        holder.views.emptyViewNoResults.visibility = if (hasAnyAccounts) View.VISIBLE else View.GONE
    }
}
