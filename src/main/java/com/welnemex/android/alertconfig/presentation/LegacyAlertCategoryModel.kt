/*
 * A recycler row model that inflates the account alerts menu item, fills in fixed title and
 * description texts, and passes row clicks to the given callback.
 */
package com.welnemex.android.alertconfig.presentation

import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.databinding.ViewAlertConfigAccountAlertsMenuItemBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener

/**
 * The row that leads to the account's balance and transaction alerts (alerts and protection).
 */
internal data class LegacyAlertCategoryModel(
    private val onClick: () -> Unit,
) : ViewBindingRecyclerModel<ViewAlertConfigAccountAlertsMenuItemBinding>(ViewAlertConfigAccountAlertsMenuItemBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<ViewAlertConfigAccountAlertsMenuItemBinding>) {
        // The base model's bind runs first; the row's own views are set after it.
        super.bind(holder)
        with(holder.views) {
            title.setText(R.string.alerts_and_protections)
            description.setText(R.string.account_alerts)
            // The whole root is clickable and passes nothing to the callback. The caller's lambda
            // decides where to go.
            root.setOnNavigationClickListener { onClick() }
        }
    }
}
