/*
 * Function object that hands the clicked row's CardServiceItemType unchanged to the view model,
 * used as CardManagementDetails' onRowClicked callback.
 */
package com.welnemex.android.paymentcard.view

import com.welnemex.android.paymentcard.presentation.CardManagementDetailsViewModel
import com.welnemex.android.paymentcard.presentation.CardServiceItemType

internal class RowClickHandler(
    private val viewModel: CardManagementDetailsViewModel,
) : (CardServiceItemType) -> Unit {
    override fun invoke(itemType: CardServiceItemType) {
        viewModel.onRowClicked(itemType)
    }
}
