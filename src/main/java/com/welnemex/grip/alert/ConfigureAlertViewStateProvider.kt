package com.welnemex.grip.alert

/**
 * A screen state that may hold an open configure alert dialog.
 */
interface ConfigureAlertViewStateProvider {
    val configureAlertViewState: ConfigureAlertViewState?
}
