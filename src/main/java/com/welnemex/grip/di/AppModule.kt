/*
 * Supplies the app-level graph: the Context is the GripApplication itself, the default preferences
 * are read through that Context, and both managers are built on those same preferences.
 */
package com.welnemex.grip.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.grip.GripApplication
import com.welnemex.grip.UserSessionManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * App-wide bindings: the application context, its default shared preferences, and the two
 * managers that outlive every user session.
 */
@Module
class AppModule {

    /**
     * Unscoped, so it runs on every request, yet each call hands back the same application object.
     */
    @Provides
    fun provideContext(application: GripApplication): Context = application

    @Provides
    @Suppress("DEPRECATION")
    fun provideDefaultSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Scoped to the component, so all injection points share one UserManager.
     */
    @Provides
    @Singleton
    fun provideUserManager(sharedPreferences: SharedPreferences): UserManager = SharedPreferencesUserManager(sharedPreferences)

    /**
     * Gets that shared UserManager, so sessions and stored users go through one instance.
     */
    @Provides
    @Singleton
    fun provideUserSessionManager(
        userManager: UserManager,
        application: GripApplication,
        sharedPreferences: SharedPreferences,
    ): UserSessionManager = UserSessionManager(userManager, application, sharedPreferences)
}
