/*
 * Events from the locations page: either international box changed, or save or cancel.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.locations

interface CardLocationsViewCallbacks {
    fun onInternationalNotifySelected(isChecked: Boolean)
    fun onInternationalBlockSelected(isChecked: Boolean)
    fun onSaveClicked()
    fun onCancelClicked()
}
