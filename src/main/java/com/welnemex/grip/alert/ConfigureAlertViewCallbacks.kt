package com.welnemex.grip.alert

import com.welnemex.android.alert.model.AlertConfigurationType

/**
 * What the add and edit alert views report to the configure alert dialog.
 */
interface ConfigureAlertViewCallbacks {
    fun onAmountChanged(amount: String)

    fun onAlertTypeSelected(alertType: AlertConfigurationType)
}
