/*
 * Handles taps on OneSignal notifications. The handler clears the tapped notification and builds a
 * DeepLink from its additional data. It then runs the routing use case in a registered background
 * task and switches to the UI dispatcher to start either MainActivity or StartupActivity. The
 * stored context must be a GripApplication that has a user component.
 */
package com.welnemex.grip.notification

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.exhaustive
import com.welnemex.grip.GripApplication
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.startup.StartupActivity
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import kotlinx.coroutines.withContext

class WelnemexNotificationOpenedHandler(private val applicationContext: Context) :
    OneSignal.OSNotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenedResult) {
        Logs.logMessage("Push notification Opened")
        // The cast throws if the context is not GripApplication; the manager passes in the
        // application itself.
        val application = applicationContext as GripApplication

        val data = result.notification?.additionalData
        clearNotification(application, result.notification.androidNotificationId)

        // Blank or missing ids become null through ifBlank, so only complete payloads produce a
        // link. For example, type "Alert" with userId "u1" but no alertId falls through to else,
        // and the null link still goes to the routing use case.
        val deepLink = data?.let {
            val type = OneSignalPushNotificationUtil.getNotificationType(data)
            val userId = data.optString(OneSignalPushNotificationUtil.KEY_USER_ID, "").ifBlank { null }
            val alertId = data.optString(OneSignalPushNotificationUtil.KEY_ALERT_ID, "").ifBlank { null }
            val conversationId = data.optString(OneSignalPushNotificationUtil.KEY_CONVERSATION_ID, "").ifBlank { null }
            val messageId = data.optString(OneSignalPushNotificationUtil.KEY_MESSAGE_ID, "").ifBlank { null }

            when {
                type == OneSignalPushNotificationUtil.NOTIFICATION_TYPE_ALERT && userId != null && alertId != null -> DeepLink.Alert(userId, alertId)
                type == OneSignalPushNotificationUtil.NOTIFICATION_TYPE_CONVERSATION && userId != null && conversationId != null -> DeepLink.Conversation(userId, conversationId)
                // A message link needs only messageId, and its userId may be null.
                type == OneSignalPushNotificationUtil.NOTIFICATION_TYPE_MESSAGE && messageId != null -> DeepLink.Message(userId, messageId)
                else -> null
            }
        }

        // Routing runs off the main thread; only the activity launch moves back to the UI
        // dispatcher.
        val component = application.requireUserComponent()
        component.taskManager.launchRegisteredBackgroundTask {
            val result = component.pushNotificationRoutingUseCase.run(deepLink)
            withContext(component.dispatchers.ui) {
                routeToResult(application, result)
            }
        }
    }
}

/**
 * Cancels the tapped notification by its Android id so it leaves the tray.
 */
private fun clearNotification(application: Application, androidNotificationId: Int) {
    val notificationManager =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(androidNotificationId)
}

private fun routeToResult(
    application: GripApplication,
    result: PushNotificationRoutingUseCase.Result
) {
    when (result) {
        is PushNotificationRoutingUseCase.Result.LaunchMainActivity -> {
            Logs.logMessage("Routing to MainActivity from Notification")
            // NEW_TASK is needed because the launch starts from an application context rather than
            // an Activity; CLEAR_TOP brings an existing MainActivity forward and drops the
            // activities above it.
            val intent = when {
                result.deepLink == null -> MainActivity.createIntent(application)
                else -> MainActivity.createIntentForDeepLink(application, result.deepLink)
            }.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            application.startActivity(intent)
        }
        is PushNotificationRoutingUseCase.Result.LaunchStartupActivity -> {
            Logs.logMessage("Routing to StartupActivity from Notification")
            // CLEAR_TASK combined with NEW_TASK wipes the existing task, so StartupActivity
            // becomes its only activity and receives the deep link.
            val intent = StartupActivity.newIntent(application, result.deepLink).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            application.startActivity(intent)
        }
    }.exhaustive
}
