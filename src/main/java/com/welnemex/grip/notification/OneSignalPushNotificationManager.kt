/*
 * Manages push notifications through OneSignal, keeping its one-time setup flags in shared
 * preferences so they survive restarts. The constructor seeds those flags on first run, and
 * init(application) must be called to create the notification channel, configure and start the SDK
 * once per process, and opt the device in on first setup. Device state is read live from OneSignal
 * on every access, so the registration id and subscription status reflect the SDK's current view.
 */
package com.welnemex.grip.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.welnemex.android.device.model.PushRegistrationId
import com.welnemex.android.settings.persistence.PushNotificationManager
import com.welnemex.android.sharedpreferences.framework.BooleanSharedPreferenceProperty
import com.welnemex.android.sharedpreferences.framework.SharedPreferenceManager
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.exhaustive
import com.welnemex.grip.environment.CurrentEnvironment
import com.welnemex.grip.environment.Environment
import com.onesignal.OSDeviceState
import com.onesignal.OneSignal

/**
 * [PushNotificationManager] backed by OneSignal
 */
class OneSignalPushNotificationManager(
    preferences: SharedPreferences,
    userManager: UserManager
) : SharedPreferenceManager(preferences), PushNotificationManager {

    /**
     * Persisted flag: once true, init no longer force-enables push, so a user's later opt-out
     * survives restarts.
     */
    private var hasDoneInitialSetup by BooleanSharedPreferenceProperty(
        "pushNotificationManager.hasDoneInitialSetup",
        false
    )

    /**
     * Guards the one-time seeding in the init block, so hasDoneInitialSetup is derived from
     * signed-in users only on the very first construction.
     */
    private var hasDoneInitialNonUserScopedSetup by BooleanSharedPreferenceProperty(
        "pushNotificationManager.hasDoneInitialNonUserScopedSetup",
        false
    )

    init {
        // If users are already signed in on first construction, setup counts as done, so
        // setUserNotificationsEnabled(true) will not override their existing choice; with no
        // signed-in users the flag stays false and init enables push.
        if (!hasDoneInitialNonUserScopedSetup) {
            hasDoneInitialSetup = userManager.allSignedInUsers.isNotEmpty()
            hasDoneInitialNonUserScopedSetup = true
        }
    }

    /**
     * Queried fresh from OneSignal on every read; when it is null, pushRegistrationId is null and
     * isUserNotificationsEnabled is false.
     */
    private val deviceState: OSDeviceState?
        get() = OneSignal.getDeviceState()

    val pushRegistrationId: PushRegistrationId?
        get() = deviceState?.userId?.let { PushRegistrationId(it) }

    override val isUserNotificationsEnabled: Boolean
        get() = deviceState?.isSubscribed ?: false

    override fun setUserNotificationsEnabled(userNotificationsEnabled: Boolean) {
        // disablePush takes the inverse, so passing false here turns push off.
        OneSignal.disablePush(!userNotificationsEnabled)
    }


    /**
     * Registers the channel whose id the received handler assigns to every extended notification;
     * VISIBILITY_PRIVATE hides notification content on a secure lock screen.
     */
    private fun createNotificationChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (notificationManager != null) {
            val notificationChannel = NotificationChannel(
                OneSignalPushNotificationUtil.ID_DEFAULT_NOTIFICATION_CHANNEL.id,
                "Bread Savings",
                NotificationManager.IMPORTANCE_DEFAULT
            )

            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationManager.createNotificationChannel(notificationChannel)
        } else {
            Logs.logMessage("No available NotificationManager for creating notification channel")
        }
    }

    fun init(application: Application) {
        val context: Context = application

        // NotificationChannel exists only from API 26, so older devices skip channel creation
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context = application)
        }

        // A companion-object flag, so repeated calls or extra instances start OneSignal only once
        // per process; unlike the preference flags, it resets when the process restarts.
        if (!hasDoneOneSignalInitialization) {
            // UAT logs debug output to logcat and production only errors, with visual logging off
            // in both; other environments keep the SDK defaults.
            when (CurrentEnvironment.ENVIRONMENT) {
                Environment.UAT -> OneSignal.setLogLevel(
                    OneSignal.LOG_LEVEL.DEBUG,
                    OneSignal.LOG_LEVEL.NONE
                )
                Environment.PRODUCTION -> OneSignal.setLogLevel(
                    OneSignal.LOG_LEVEL.ERROR,
                    OneSignal.LOG_LEVEL.NONE
                )
                else -> {
                }
            }.exhaustive

            OneSignal.initWithContext(context)
            OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
            // The opened handler keeps this application context and later casts it to
            // GripApplication.
            OneSignal.setNotificationOpenedHandler(WelnemexNotificationOpenedHandler(context))

            // The first-ever setup opts the device into push; later launches leave the user's
            // choice alone.
            if (!hasDoneInitialSetup) {
                setUserNotificationsEnabled(true)

                hasDoneInitialSetup = true
            }

            hasDoneOneSignalInitialization = true
        }
    }

    companion object {
        private var hasDoneOneSignalInitialization: Boolean = false
    }
}
