package com.welnemex.grip.alert

/**
 * Where the alerts screen goes next.
 */
enum class AlertConfigurationNavigation {
    Exit,
}
