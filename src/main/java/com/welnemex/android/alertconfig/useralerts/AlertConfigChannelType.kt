/*
 * Names the delivery channel that a settings toggle row controls.
 */
package com.welnemex.android.alertconfig.useralerts

enum class AlertConfigChannelType {
    EMAIL,
    SMS,
    PUSH,
}
