/*
 * An alert type's id with its email, SMS and push channel settings.
 */
package com.welnemex.android.alertconfig.model

import kotlinx.serialization.Serializable

@Serializable
data class AlertType(
    val id: String,
    val channelSettings: AlertChannelSettings,
)
