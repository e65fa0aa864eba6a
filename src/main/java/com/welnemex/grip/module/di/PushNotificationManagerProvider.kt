/*
 * Wraps an injected Provider of the push notification manager as a plain Kotlin function that
 * calls get() on each invoke.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.persistence.PushNotificationManager
import javax.inject.Provider

internal class PushNotificationManagerProvider(
    private val provider: Provider<PushNotificationManager>
) : () -> PushNotificationManager {
    override fun invoke(): PushNotificationManager = provider.get()
}
