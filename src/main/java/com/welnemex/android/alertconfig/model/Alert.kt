package com.welnemex.android.alertconfig.model

import kotlinx.serialization.Serializable

/**
 * One alert the user can configure: its name and description, the category it is listed under
 * (account alerts only) and its type with the channel settings.
 */
@Serializable
data class Alert(
    val name: String,
    val description: String = "",
    val displayCategory: String? = null,
    val alertType: AlertType,
)

/**
 * An alert is active when at least one of its channels is enabled.
 */
val Alert.isActive: Boolean
    get() = with(alertType.channelSettings) { email.enabled || sms.enabled || push.enabled }
