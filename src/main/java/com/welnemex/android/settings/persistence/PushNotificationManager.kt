package com.welnemex.android.settings.persistence

/**
 * The user's choice to receive push notifications on this device.
 */
interface PushNotificationManager {
    val isUserNotificationsEnabled: Boolean

    fun setUserNotificationsEnabled(userNotificationsEnabled: Boolean)
}
