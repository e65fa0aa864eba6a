/*
 * An abstract Application whose subclass must supply every app-wide dependency and flag, along
 * with per-user session state and the session component, both keyed by a local user UUID.
 */
package com.welnemex.grip

import android.app.Application
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.device.persistence.PushNotificationInfoProvider
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.grip.di.UserSessionComponent
import com.welnemex.grip.environment.Environment
import java.util.UUID

abstract class GripLibApplication : Application() {

    abstract val deviceProvider: DeviceProvider

    abstract val environment: Environment

    abstract val pushNotificationInfoProvider: PushNotificationInfoProvider

    abstract val applicationName: String

    abstract val isApplicationTestRun: Boolean

    abstract val isDebug: Boolean

    abstract fun userManager(): UserManager

    abstract fun isUserSessionActive(localUserId: UUID): Boolean

    abstract fun requireUserComponent(localUserId: UUID): UserSessionComponent
}
