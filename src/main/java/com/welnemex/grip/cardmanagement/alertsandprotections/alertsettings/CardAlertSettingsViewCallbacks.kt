/*
 * Events the delivery settings page reports: a box tapped in the notify or block list, or save or
 * cancel.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings

import com.welnemex.android.paymentcard.model.DeliveryOption

interface CardAlertSettingsViewCallbacks {
    fun onNotifySettingSelected(selectedOption: DeliveryOption)
    fun onBlockedSettingSelected(selectedOption: DeliveryOption)
    fun onSaveClicked()
    fun onCancelClicked()
}
