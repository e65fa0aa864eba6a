package com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings

import androidx.annotation.AttrRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.paymentcard.model.DeliveryOption

/** How the card's alerts reach the user: when a purchase is notified on, and when one is blocked. */
interface CardAlertSettingsViewState {
    val options: List<DeliveryOptionRow>
    val isSaveEnabled: Boolean
    @get:AttrRes
    val saveTextColor: Int

    data class DeliveryOptionRow(
        val option: DeliveryOption,
        val label: StringProvider,
        val isNotifySelected: Boolean,
        val isBlockSelected: Boolean,
    )
}
