package com.welnemex.android.alertconfig.model

import kotlinx.serialization.Serializable

/**
 * The email, SMS and push (in-app message) settings of one alert type.
 */
@Serializable
data class AlertChannelSettings(
    val email: AlertChannelSetting,
    val sms: AlertChannelSetting,
    val push: AlertChannelSetting,
)
