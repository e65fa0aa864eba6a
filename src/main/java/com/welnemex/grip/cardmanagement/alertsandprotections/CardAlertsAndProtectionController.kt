/*
 * Builds the row models for a card's alerts and protection list from the current view state.
 * createModels returns no rows until data is set. Otherwise it always emits the alert-settings
 * row, adds the all-transactions toggle when the state asks for it, then lists the enabled rule
 * menus in a fixed order with dividers between them. Each row gets its id from the companion
 * constants, and taps are forwarded to the callbacks object passed to the constructor.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.welnemex.recyclerview.DrawableEpoxyModel
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.CardMenuItemRecyclerModel
import com.welnemex.grip.cardmanagement.alertsandprotections.configuration.CardAlertsAndProtectionListViewCallbacks
import com.welnemex.grip.cardmanagement.alertsandprotections.configuration.CardAlertsAndProtectionListViewState

class CardAlertsAndProtectionController(private val callbacks: CardAlertsAndProtectionListViewCallbacks) : RecyclerController() {
    /**
     * Null until first assigned, and while null no rows are built. Assignments go through the
     * RebuildProperty delegate.
     */
    var data: CardAlertsAndProtectionListViewState? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> {
        val data = this.data ?: return emptyList()
        // takeIf yields null when its flag is false, and listOfNotNull drops that null, so a
        // hidden row leaves no gap.
        val topModels = listOfNotNull(
            createAlertSettingsModel(callbacks::onAlertSettingsItemSelected),
            createProtectionOptionsModel(callbacks::onAllTransactionsToggle, data.isAllTransactionsToggleChecked, data.isAllTransactionsToggleUpdating).takeIf { data.showsAllTransactionsToggle }
        )

        // The order of this list is the display order. Any menu whose show flag is false is left
        // out before dividers are placed.
        val menuModels = listOfNotNull(
            createModel(
                R.string.locations,
                R.drawable.icon_location,
                callbacks::onLocationsItemSelected,
                DOMAIN_LOCATIONS
            ).takeIf { data.showsLocationRules },
            createModel(
                R.string.merchant_types,
                R.drawable.icon_bill,
                callbacks::onMerchantTypesItemSelected,
                DOMAIN_MERCHANT_TYPES
            ).takeIf { data.showsMerchantRules },
            createModel(
                R.string.transaction_types,
                R.drawable.icon_business,
                callbacks::onTransactionTypesItemSelected,
                DOMAIN_TRANSACTION_TYPES
            ).takeIf { data.showsTransactionRules },
            createModel(
                R.string.spending_limits,
                R.drawable.icon_graph,
                callbacks::onSpendingLimitsItemSelected,
                DOMAIN_SPENDING_LIMITS
            ).takeIf { data.showsSpendingRules }
        )

        val dividedModels = mutableListOf<RecyclerModel<*>>()
        menuModels.forEachIndexed { index, model ->
            // Add a divider before each item after the first.
            if (index != 0) {
                // The divider id pairs the divider domain with the row's index in the filtered
                // list, so every divider id differs. For example, three visible menus give: row,
                // divider 1, row, divider 2, row.
                dividedModels.add(createMenuItemDivider(index))
            }
            dividedModels.add(model)

        }
        // Top rows come first, with no divider between them or before the first menu row.
        return (topModels + dividedModels)
    }

    private fun createAlertSettingsModel(
        clickListener: () -> Unit
    ) = CardAlertSettingsRecyclerModel(clickListener)
        .id(DOMAIN_ALERT_SETTINGS)

    /**
     * The checked and updating flags come straight from the view state, and the listener receives
     * a Boolean.
     */
    private fun createProtectionOptionsModel(
        clickListener: (Boolean) -> Unit,
        isChecked: Boolean,
        isUpdating: Boolean
    ) = CardAllTransactionsRecyclerModel(isChecked, isUpdating, clickListener)
        .id(DOMAIN_ALL_TRANSACTIONS)

    private fun createModel(
        @StringRes text: Int,
        @DrawableRes icon: Int,
        clickListener: () -> Unit,
        domain: String
    ) = CardMenuItemRecyclerModel(
        text = text,
        clickListener = clickListener,
        iconId = icon
    ).id(domain)

    /**
     * position only tells dividers apart, because they all share DOMAIN_DIVIDER.
     */
    private fun createMenuItemDivider(position: Int) =
        DrawableEpoxyModel(R.drawable.indented_divider_70dps_with_height)
            .id(DOMAIN_DIVIDER, position)

    /**
     * Each constant is the id of one row, so the values must all differ for rows to stay distinct.
     */
    companion object {
        private const val DOMAIN_LOCATIONS = "domain_locations"
        private const val DOMAIN_MERCHANT_TYPES = "domain_merchant_types"
        private const val DOMAIN_TRANSACTION_TYPES = "domain_transaction_types"
        private const val DOMAIN_SPENDING_LIMITS = "lower"
        private const val DOMAIN_ALERT_SETTINGS = "domain_alert_settings"
        private const val DOMAIN_ALL_TRANSACTIONS = "domain_all_transactions"
        private const val DOMAIN_DIVIDER = "domain_divider"
    }
}
