/*
 * Holds one alert channel's row state: its channel type, an optional contact identifier, and its
 * mutable setting.
 */
package com.welnemex.android.alertconfig.useralerts

import com.welnemex.android.alertconfig.model.AlertChannelSetting

data class AlertConfigChannelViewState(
    val alertConfigChannelType: AlertConfigChannelType,
    val id: String?,
    var alertChannelSetting: AlertChannelSetting
)
