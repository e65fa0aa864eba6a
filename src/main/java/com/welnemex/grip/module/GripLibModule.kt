/*
 * Provides a session's objects from the values passed to its constructor. One application object
 * is served under five types. The module also supplies the session's local user id, the user entry
 * looked up from that id, the task listeners, the user profile manager, and a detector built on
 * the user manager. The factory classes call each JvmName-renamed method by its suffixed name.
 * provideCurrentUser and provideConnectivityManager take their inputs as parameters, so they
 * depend on the UUID and Context bindings that this module provides.
 */
package com.welnemex.grip.module

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import arrow.core.Option
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.device.persistence.PushNotificationInfoProvider
import com.welnemex.android.network.taskmanager.OnTasksCancelledListener
import com.welnemex.android.network.taskmanager.OnTasksCompletedListener
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserProfileManager
import com.welnemex.grip.GripApplication
import com.welnemex.grip.GripLibApplication
import dagger.Module
import dagger.Provides
import java.util.UUID

/**
 * The session's ties to the app: the application, the local user it belongs to, and the
 * listeners that [com.welnemex.grip.UserSessionManager] hands in when it builds the session.
 */
@Module
class GripLibModule(
    private val application: GripApplication,
    private val onTasksCancelled: OnTasksCancelledListener,
    private val onTasksCompleted: OnTasksCompletedListener,
    private val componentProvider: ComponentProvider,
    private val localUserId: UUID,
    private val userManager: UserManager,
    private val userProfileManager: UserProfileManager,
) {

    /**
     * Returns the application itself as the Context, and provideConnectivityManager receives this
     * value.
     */
    @Provides
    @JvmName("provideContext\$application_productionComenityRelease")
    internal fun provideContext(): Context = application

    /**
     * Returns the same application object as provideContext, this time under the Application type.
     */
    @Provides
    @JvmName("provideApplication\$application_productionComenityRelease")
    internal fun provideApplication(): Application = application

    @Provides
    @JvmName("getApplication\$application_productionComenityRelease")
    internal fun getApplication(): GripLibApplication = application

    /**
     * Returns the id fixed at construction. provideCurrentUser and the sign-in detector both
     * receive it as their UUID.
     */
    @Provides
    @JvmName("provideLocalUserId\$application_productionComenityRelease")
    internal fun provideLocalUserId(): UUID = localUserId

    /**
     * Looks the id up on every call. An empty Option becomes null through orNull, and checkNotNull
     * then throws IllegalStateException naming the id, so a missing user stops the build instead
     * of being handed out.
     */
    @Provides
    @JvmName("provideCurrentUser\$application_productionComenityRelease")
    internal fun provideCurrentUser(localUserId: UUID): UserManager.UserEntry =
        checkNotNull(userManager.getUser(localUserId).orNull()) { "No user for local id $localUserId" }

    /**
     * A null result from getSystemService fails at the cast instead of being returned.
     */
    @Provides
    @JvmName("provideConnectivityManager\$application_productionComenityRelease")
    internal fun provideConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The application is also the DeviceProvider and, below, the PushNotificationInfoProvider.
     */
    @Provides
    @JvmName("provideDeviceProvider\$application_productionComenityRelease")
    internal fun provideDeviceProvider(): DeviceProvider = application

    @Provides
    @JvmName("providePushNotificationInfoProvider\$application_productionComenityRelease")
    internal fun providePushNotificationInfoProvider(): PushNotificationInfoProvider = application

    /**
     * Returns the constructor's listener unchanged, so every consumer shares one instance.
     */
    @Provides
    @JvmName("provideOnTasksCancelledListener\$application_productionComenityRelease")
    internal fun provideOnTasksCancelledListener(): OnTasksCancelledListener = onTasksCancelled

    @Provides
    @JvmName("provideOnTasksCompletedListener\$application_productionComenityRelease")
    internal fun provideOnTasksCompletedListener(): OnTasksCompletedListener = onTasksCompleted

    /**
     * Finds another signed-in profile of the same bank user as the session's user [id].
     */
    @Provides
    @JvmName("provideOnUserDetailsUpdatedListener\$application_productionComenityRelease")
    internal fun provideOnUserDetailsUpdatedListener(id: UUID): ExistingSignedInUserDetector =
        object : ExistingSignedInUserDetector {
            // Passes the session id and the incoming user's welnemexId to userManager and keeps
            // only the match's localId. It returns None when no entry is found.
            override fun findExistingSignedInUserWithUserId(user: UserVo): Option<UUID> =
                userManager.findExistingSignedInUserWithUserId(id, user.welnemexId).map { it.localId }
        }

    /**
     * This method has no JvmName, so its factory calls it by its plain name.
     */
    @Provides
    fun userProfileManager(): UserProfileManager = userProfileManager
}
