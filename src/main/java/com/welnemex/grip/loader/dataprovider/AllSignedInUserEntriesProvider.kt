/*
 * Reads the signed-in user entries for a DataProvidedLoader, building a user manager over the
 * default shared preferences on each call.
 */
package com.welnemex.grip.loader.dataprovider

import android.content.Context
import android.preference.PreferenceManager
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.grip.GripApplication
import com.welnemex.grip.loader.DataProvidedLoader
import javax.inject.Inject

/**
 * Every signed-in user on the device, read from the app's saved user entries.
 */
class AllSignedInUserEntriesProvider : DataProvidedLoader.DataProvider<List<UserManager.UserEntry>> {
    @Inject
    lateinit var mContext: Context

    init {
        // Runs during construction, so mContext is set before provideData can be called.
        GripApplication.injectableComponent.inject(this)
    }

    /**
     * Returns only the map's values, in its iteration order.
     */
    override fun provideData(): List<UserManager.UserEntry> =
        SharedPreferencesUserManager(PreferenceManager.getDefaultSharedPreferences(mContext))
            .allSignedInUsers.values.toList()
}
