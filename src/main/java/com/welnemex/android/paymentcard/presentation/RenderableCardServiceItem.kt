/*
 * Describes one card service row to render: icon and label resources, an enabled flag, and an
 * action type from which the accessibility description string is chosen.
 */
package com.welnemex.android.paymentcard.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnemex.android.paymentcard.R

data class RenderableCardServiceItem(
    @DrawableRes
    val icon: Int,
    @StringRes
    val text: Int,
    val enabled: Boolean,
    val type: CardServiceItemType,
) {
    @StringRes
    val contentDescription = when (type) {
        CardServiceItemType.LOST -> R.string.report_lost_card
        CardServiceItemType.STOLEN -> R.string.report_stolen
        CardServiceItemType.LOST_OR_STOLEN -> R.string.report_card_lost_or_stolen
        CardServiceItemType.REORDER -> R.string.reorder_card
        CardServiceItemType.ACTIVATE -> R.string.activate_card
        CardServiceItemType.ALERTS_AND_PROTECTIONS -> R.string.alerts_and_protections
    }
}
