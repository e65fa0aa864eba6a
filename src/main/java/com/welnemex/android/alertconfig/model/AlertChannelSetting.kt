package com.welnemex.android.alertconfig.model

import kotlinx.serialization.Serializable

/**
 * Whether a channel delivers the alert, and whether the user may change that.
 */
@Serializable
data class AlertChannelSetting(
    val enabled: Boolean,
    val overridable: Boolean,
)
