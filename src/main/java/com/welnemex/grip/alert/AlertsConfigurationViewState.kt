package com.welnemex.grip.alert

import com.welnemex.android.account.model.AccountType
import com.welnemex.android.alert.model.AvailableAccountAlert
import com.welnemex.android.alert.model.ConfiguredAccountAlert
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * An account's alerts: the ones it offers ([available]) and the ones the user set up ([configured]),
 * with the configure dialog and the error dialog while they show.
 */
data class AlertsConfigurationViewState(
    val accountTitle: String = "",
    val accountType: AccountType = AccountType.UNKNOWN,
    val isShowingProgress: Boolean = true,
    val available: List<AvailableAccountAlert> = emptyList(),
    val configured: List<ConfiguredAccountAlert> = emptyList(),
    override val configureAlertViewState: ConfigureAlertViewState? = null,
    val dialog: ConfirmationDialogViewState? = null,
    val navigation: AlertConfigurationNavigation? = null,
) : ConfigureAlertViewStateProvider {

    /**
     * The alert types of [section] that the account offers and the user hasn't set up yet.
     */
    fun selectableAlerts(section: AlertSection): List<AvailableAccountAlert> =
        available.filter { alert ->
            AlertSection.of(alert.alertType) == section && configured.none { it.alertType == alert.alertType }
        }
}
