package com.welnemex.grip.module

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSettingManager
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager
import com.welnemex.android.settings.persistence.SecurityPreferencesManager
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.darkmode.DarkModeSettingSharedPreferencesManager
import com.welnemex.grip.settings.security.SharedPreferencesSecurityPreferencesManager
import com.welnemex.grip.theme.AppThemeSharedPreferencesManager
import dagger.Module
import dagger.Provides
import java.time.Clock
import java.util.UUID
import javax.inject.Singleton

@Module
class ActivityModule {

    @Singleton
    @Provides
    fun provideClock(): Clock = Clock.systemDefaultZone()

    @Singleton
    @Provides
    fun provideSchedulerProvider(): SchedulerProvider = object : SchedulerProvider {}

    @Provides
    fun provideDarkModeSettingManager(context: Context, localUserId: UUID): DarkModeSettingManager =
        DarkModeSettingSharedPreferencesManager(context, localUserId)

    @Provides
    fun provideAppThemeManager(context: Context, localUserId: UUID): AppThemeManager =
        AppThemeSharedPreferencesManager(context, localUserId)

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
}
