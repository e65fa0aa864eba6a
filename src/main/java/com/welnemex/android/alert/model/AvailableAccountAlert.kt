package com.welnemex.android.alert.model

/**
 * An alert kind the account offers, with the channels it can be sent by.
 */
data class AvailableAccountAlert(
    val alertType: AlertConfigurationType,
    val availableChannels: List<AlertChannelType>,
)
