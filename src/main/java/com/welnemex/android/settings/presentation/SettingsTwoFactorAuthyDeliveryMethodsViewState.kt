package com.welnemex.android.settings.presentation

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod

/**
 * How Authy is to send codes, chosen in settings before the enrollment is made.
 */
data class SettingsTwoFactorAuthyDeliveryMethodsViewState(
    val deliveryMethod: DeliveryMethod? = null,
    val loading: Boolean = false,
    val dialog: Pair<SettingsAuthyEnrollmentDialogType, ConfirmationDialogViewState>? = null,
) {
    val isNextEnabled: Boolean = deliveryMethod != null && !loading
}
