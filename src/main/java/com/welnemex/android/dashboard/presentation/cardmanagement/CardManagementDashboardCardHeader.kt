/*
 * A recycler list row that shows one account name as a header, inflating its layout through the
 * binding's inflate function.
 */
package com.welnemex.android.dashboard.presentation.cardmanagement

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.dashboard.databinding.HeaderCardManagementAccountNameBinding

/**
 * Being a data class, two headers with the same account name compare equal.
 */
data class CardManagementDashboardCardHeader(
    val accountName: String,
) : ViewBindingRecyclerModel<HeaderCardManagementAccountNameBinding>(HeaderCardManagementAccountNameBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<HeaderCardManagementAccountNameBinding>) {
        holder.views.accountName.setText(accountName)
    }
}
