/*
 * Supplies the default notification channel id as a function.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.common.ui.welnemex.NotificationChannelId
import com.welnemex.grip.notification.OneSignalPushNotificationUtil

/**
 * A singleton object needs no injected provider, because it returns a fixed constant taken from
 * the push notification utility on every call.
 */
internal object DefaultNotificationChannelIdProvider : Function0<NotificationChannelId> {
    override fun invoke() = OneSignalPushNotificationUtil.ID_DEFAULT_NOTIFICATION_CHANNEL
}
