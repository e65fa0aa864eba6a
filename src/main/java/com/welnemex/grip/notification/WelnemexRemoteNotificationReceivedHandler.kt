/*
 * Intercepts OneSignal notifications before they are shown. The handler logs the type and attaches
 * an extender that sets the small icon and the default channel. For conversation pushes addressed
 * to the active user, it also starts a background refresh of remote conversations when the
 * passcode condition holds. It finishes by completing the event with the modified copy, which is
 * the notification OneSignal then displays.
 */
package com.welnemex.grip.notification

import android.content.Context
import androidx.core.app.NotificationCompat
import arrow.core.getOrElse
import com.welnemex.android.utils.Logs
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

class WelnemexRemoteNotificationReceivedHandler : OneSignal.OSRemoteNotificationReceivedHandler {
    override fun remoteNotificationReceived(
        context: Context?,
        notificationReceivedEvent: OSNotificationReceivedEvent?
    ) {
        val notification = notificationReceivedEvent?.notification
        val data = notification?.additionalData
        val mutableNotification = notification?.mutableCopy()

        Logs.logMessage(
            "Push notification${
                String.format(
                    " Received: %s",
                    OneSignalPushNotificationUtil.getNotificationType(data)
                )
            }"
        )
        mutableNotification?.setExtender(NotificationCompat.Extender { builder ->
            builder.setSmallIcon(R.drawable.ic_stat_onesignal_default)
            builder.setChannelId(OneSignalPushNotificationUtil.ID_DEFAULT_NOTIFICATION_CHANNEL.id)
        })

        // The null default means a payload without a userId never matches the active user.
        val userId: String? = data?.optString(OneSignalPushNotificationUtil.KEY_USER_ID, null)
        val type = OneSignalPushNotificationUtil.getNotificationType(data)
        val application = context as GripApplication
        val userManager = application.userManager()
        val passcodeManager = application.requireUserComponent().passcodeManager
        val isConversationNotification =
            type == OneSignalPushNotificationUtil.NOTIFICATION_TYPE_CONVERSATION
        val isPasscodeEnabled = !passcodeManager.shouldCheckForPasscode()
        // True only when there is an active user and its folded userId equals the payload's; a
        // missing active user or the left branch gives false.
        val isCurrentUser = userManager.activeUser
            .map { user -> user.userId.fold({ false }, { id -> id == userId }) }
            .getOrElse { false }

        // The refresh runs as a background task, and the notification is completed without waiting
        // for it to finish.
        if (isCurrentUser && isConversationNotification && isPasscodeEnabled) {
            val getRemoteConversations =
                application.requireUserComponent().getRemoteConversationsUseCase

            application.requireUserComponent().taskManager.launchRegisteredBackgroundTask {
                getRemoteConversations.run()
            }
        }

        notificationReceivedEvent?.complete(mutableNotification)
    }
}
