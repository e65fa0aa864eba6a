/*
 * Builds the delivery settings page state from the available options, the options selected for
 * notified and for blocked purchases, and the user. Each available option becomes one row that
 * carries its label and both selection flags. The save button's enabled state and color follow
 * isDirty alone.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings

import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.paymentcard.model.DeliveryOption
import com.welnemex.android.user.model.UserVo
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings.CardAlertSettingsViewState.DeliveryOptionRow

/** Email and text messages name the address and number they go to, where the user has one. */
data class CardAlertSettingsModelState(
    val availableDeliveryOptions: List<DeliveryOption>,
    val selectedBlockDeliveryOptions: List<DeliveryOption>,
    val selectedNotifyDeliveryOptions: List<DeliveryOption>,
    val user: UserVo,
    val isDirty: Boolean,
) : CardAlertSettingsViewState {
    override val options = availableDeliveryOptions.map { option ->
        val label = when (option) {
            DeliveryOption.PUSH -> R.string.delivery_option_push.asStringProvider()
            // With an email on the user, the label takes the address as its argument, through
            // delivery_option_email_to; with none, the plain delivery_option_email label is used.
            // SMS works the same way with the phone number.
            DeliveryOption.EMAIL -> user.email?.let { R.string.delivery_option_email_to.asStringProvider(it) }
                ?: R.string.delivery_option_email.asStringProvider()
            DeliveryOption.SMS -> user.phoneNumber?.let { R.string.delivery_option_sms_to.asStringProvider(it) }
                ?: R.string.delivery_option_sms.asStringProvider()
        }
        // A selected option that is not in availableDeliveryOptions gets no row; rows keep the
        // order of availableDeliveryOptions.
        DeliveryOptionRow(option, label, option in selectedNotifyDeliveryOptions, option in selectedBlockDeliveryOptions)
    }
    override val isSaveEnabled = isDirty
    override val saveTextColor = if (isDirty) R.attr.body_text_theme_color else R.attr.body_text_secondary_color
}
