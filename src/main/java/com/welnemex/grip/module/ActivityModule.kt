/*
 * Binds the services that activities and their fragments use: a clock, schedulers, per-user theme,
 * dark-mode and security preference stores, app-update checks, conversations sync, deep-link
 * navigation, analytics and the log file helper. Methods marked @Singleton are built once per
 * owning component and then reused; the rest run again on every request. The per-user stores each
 * take the localUserId UUID from the graph, so they work on the settings of whichever local user
 * the graph was built for.
 */
package com.welnemex.grip.module

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.welnemex.android.common.ui.welnemex.AnalyticsTracker
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSettingManager
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager
import com.welnemex.android.conversations.ConversationsSyncLayer
import com.welnemex.android.dashboard.navigation.AdNavigator
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.settings.persistence.SecurityPreferencesManager
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.darkmode.DarkModeSettingSharedPreferencesManager
import com.welnemex.grip.logging.LogFileUtil
import com.welnemex.grip.navigation.deeplink.WelnemexMobileDeepLinkNavigator
import com.welnemex.grip.settings.security.SharedPreferencesSecurityPreferencesManager
import com.welnemex.grip.theme.AppThemeSharedPreferencesManager
import dagger.Module
import dagger.Provides
import java.time.Clock
import java.util.UUID
import javax.inject.Singleton
import kotlinx.coroutines.Job

@Module
class ActivityModule {

    /**
     * Clock.systemDefaultZone fixes the default time zone at the moment it is called. Because this
     * binding is a singleton, a later change to the device zone is not seen through this clock.
     */
    @Singleton
    @Provides
    fun provideClock(): Clock = Clock.systemDefaultZone()

    /**
     * The anonymous object overrides nothing, so every member it exposes uses the interface's own
     * default.
     */
    @Singleton
    @Provides
    fun provideSchedulerProvider(): SchedulerProvider = object : SchedulerProvider {}

    @Provides
    fun provideDarkModeSettingManager(context: Context, localUserId: UUID): DarkModeSettingManager =
        DarkModeSettingSharedPreferencesManager(context, localUserId)

    @Provides
    fun provideAppThemeManager(context: Context, localUserId: UUID): AppThemeManager =
        AppThemeSharedPreferencesManager(context, localUserId)

    /**
     * The theme and dark-mode managers come from the two per-user bindings above, so the detector
     * reads the same user's settings.
     */
    @Provides
    fun provideDarkModeDetector(
        context: Context,
        appThemeManager: AppThemeManager,
        darkModeSettingManager: DarkModeSettingManager
    ): DarkModeDetector = DarkModeDetector(context, appThemeManager, darkModeSettingManager)

    @Provides
    fun provideSecurityPreferencesManager(context: Context, localUserId: UUID): SecurityPreferencesManager =
        SharedPreferencesSecurityPreferencesManager(context, localUserId)

    @Provides
    fun provideAppUpdateManager(context: Context): AppUpdateManager = AppUpdateManagerFactory.create(context)

    @Singleton
    @Provides
    fun conversationsSyncLayer(
        sendSyncServiceCommandUseCase: SendSyncServiceCommandUseCase,
        userManager: UserManager,
        scheduler: SchedulerProvider,
        localUserId: UUID,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        cancellationJob: Job
    ): ConversationsSyncLayer = ConversationsSyncLayer(
        sendSyncServiceCommandUseCase,
        userManager,
        scheduler,
        localUserId,
        observePrimaryInstitutionUseCase,
        cancellationJob
    )

    /**
     * Both navigator bindings return the same object, so code that holds an AdNavigator and code
     * that holds a DeepLinkNavigator talk to one instance.
     */
    @Provides
    fun provideAdNavigator(): AdNavigator = WelnemexMobileDeepLinkNavigator

    @Provides
    fun provideDeepLinkNavigator(): DeepLinkNavigator = WelnemexMobileDeepLinkNavigator

    @Singleton
    @Provides
    fun provideFirebaseAnalytics(application: GripApplication, shouldCollectAnalytics: Boolean): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(application).apply { setAnalyticsCollectionEnabled(shouldCollectAnalytics) }

    @Singleton
    @Provides
    fun provideAnalyticsTracker(firebaseAnalytics: FirebaseAnalytics): AnalyticsTracker = object : AnalyticsTracker {
        // For example, if screenClass is AccountDetailsFragment and it is shown inside
        // MainActivity, the event carries screen name AccountDetailsFragment and screen class
        // MainActivity. simpleName is empty for anonymous classes.
        override fun trackOptionalScreenEvent(activity: Activity, screenClass: Class<*>) {
            firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, screenClass.simpleName)
                    putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.simpleName)
                }
            )
        }
    }

    /**
     * Returns the instance the application already holds rather than creating one, so activity
     * code and the application share it.
     */
    @Singleton
    @Provides
    fun provideLogFileUtil(application: GripApplication): LogFileUtil = application.logFileUtil
}
