package com.welnemex.grip.alert

import com.welnemex.android.alert.model.AlertChannelType
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.model.AvailableAccountAlert
import com.welnemex.android.common.ui.StringProvider
import java.math.BigDecimal

/**
 * The configure alert dialog: a new alert of [section] ([addAlert]) or the existing alert [alertId].
 * [selectableAlerts] are the alert types a new alert can still take; [selectedAlert] is the one chosen.
 */
data class ConfigureAlertViewState(
    val section: AlertSection,
    val addAlert: Boolean,
    val alertId: AlertId?,
    val selectableAlerts: List<AvailableAccountAlert>,
    val selectedAlert: AvailableAccountAlert,
    val amount: String,
    val helperText: StringProvider?,
    val selectedChannels: Set<AlertChannelType>,
    val userEmail: String?,
    val userPhone: String?,
    val showPositiveProgress: Boolean = false,
    val showNegativeProgress: Boolean = false,
    val showError: Boolean = false,
) {
    /**
     * The amount as entered, or null when it is no positive number. Deposit alerts take none.
     */
    val amountValue: BigDecimal?
        get() = amount.trim().toBigDecimalOrNull()?.takeIf { it.signum() > 0 }

    val isDialogEnabled: Boolean
        get() = !showPositiveProgress && !showNegativeProgress

    val isPositiveButtonEnabled: Boolean
        get() = isDialogEnabled && selectedChannels.isNotEmpty() &&
            (section == AlertSection.DEPOSIT || amountValue != null)
}
