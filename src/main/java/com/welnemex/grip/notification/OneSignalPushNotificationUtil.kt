/*
 * Holds the payload keys, notification type values and default channel id that the received and
 * opened handlers share. getNotificationType reads the type key from OneSignal additional data and
 * returns "Unknown" when the data is null or the key is absent.
 */
package com.welnemex.grip.notification

import com.welnemex.android.common.ui.welnemex.NotificationChannelId
import org.json.JSONObject

object OneSignalPushNotificationUtil {
    private const val NOTIFICATION_TYPE_UNKNOWN = "Unknown"

    private const val KEY_NOTIFICATION_TYPE = "type"
    const val KEY_USER_ID = "userId"
    const val KEY_ALERT_ID = "alertId"
    const val KEY_CONVERSATION_ID = "conversationId"
    const val KEY_MESSAGE_ID = "messageId"

    const val NOTIFICATION_TYPE_ALERT = "Alert"
    const val NOTIFICATION_TYPE_CONVERSATION = "Conversation"
    const val NOTIFICATION_TYPE_MESSAGE = "Message"

    val ID_DEFAULT_NOTIFICATION_CHANNEL =
        NotificationChannelId("defaultNotificationChannel")

    fun getNotificationType(data: JSONObject?) = data?.optString(
        KEY_NOTIFICATION_TYPE,
        NOTIFICATION_TYPE_UNKNOWN
    ) ?: NOTIFICATION_TYPE_UNKNOWN
}
