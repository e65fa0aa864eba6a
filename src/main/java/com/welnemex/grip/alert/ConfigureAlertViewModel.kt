package com.welnemex.grip.alert

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alert.model.AlertChannelType
import com.welnemex.android.alert.model.AlertConfigurationType

/**
 * What the configure alert dialog asks of the alerts screen's view model.
 */
interface ConfigureAlertViewModel {
    val viewState: LiveData<AlertsConfigurationViewState>

    fun onAmountChanged(amount: String)

    fun onAlertTypeSelected(alertType: AlertConfigurationType)

    fun onChannelToggled(channel: AlertChannelType)

    fun onHideError()

    fun onConfigurationDialogPositiveButtonClicked()

    fun onConfigurationDialogNegativeButtonClicked()

    fun onConfigurationDialogCancelled()

    class Factory(private val alertsConfigurationViewModelFactory: AlertsConfigurationViewModel.Factory) {
        /**
         * The dialog is shown as a child of the alerts screen and works on that screen's view model.
         */
        fun create(dialog: Fragment, accountId: AccountId): ConfigureAlertViewModel =
            alertsConfigurationViewModelFactory.create(dialog.requireParentFragment(), accountId)
    }
}
