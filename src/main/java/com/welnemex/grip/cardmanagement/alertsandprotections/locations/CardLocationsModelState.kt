package com.welnemex.grip.cardmanagement.alertsandprotections.locations

import com.welnemex.android.paymentcard.model.RuleType
import com.welnemex.grip.R

/**
 * A blocked international purchase is also notified on, so while blocking is on the alert box
 * shows checked and can't be cleared.
 */
data class CardLocationsModelState(
    val international: RuleType,
    val isDirty: Boolean,
) : CardLocationViewState {
    override val isSaveEnabled = isDirty
    override val saveTextColor = if (isDirty) R.attr.body_text_theme_color else R.attr.body_text_secondary_color
    override val alertTintColor = R.attr.body_text_alert_color
    override val blockedTintColor = R.attr.body_text_rejected_color
    override val isInternationalAlertSelected = international != RuleType.NONE
    override val isInternationalAlertEnabled = international != RuleType.BLOCK
    override val isInternationalBlockSelected = international == RuleType.BLOCK
}
