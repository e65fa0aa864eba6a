package com.onesignal

/** A push as OneSignal hands it to the app's received handler; keeps the notification that the handler completes it with. */
class ReceivedNotificationEvent(notification: OSNotification) : OSNotificationReceivedEvent(null, notification) {
    var completedWith: OSNotification? = null

    override fun complete(notification: OSNotification?) {
        completedWith = notification
    }
}
