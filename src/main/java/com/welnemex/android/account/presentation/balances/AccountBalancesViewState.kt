/*
 * Balances screen state: Loading carries no data, while Loaded holds the labels and amounts the
 * controller turns into rows.
 */
package com.welnemex.android.account.presentation.balances

import com.welnemex.android.common.ui.StringProvider

sealed class AccountBalancesViewState {

    object Loading : AccountBalancesViewState()

    /**
     * When secondaryLabelAndAmount is null, the controller also hides holdItems.
     */
    data class Loaded(
        val primaryLabel: StringProvider,
        val primaryAmount: String,
        val secondaryLabelAndAmount: Pair<StringProvider, StringProvider>?,
        val holdItems: List<Pair<StringProvider, StringProvider>>,
        val additionalMessage: StringProvider,
    ) : AccountBalancesViewState()
}
