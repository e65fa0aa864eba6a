/*
 * Keeps one local user's dark mode on/off flag in a single shared-preference entry. The
 * user-scoped base class creates that entry from the context and the user id. Reading, observing
 * and writing all go through the same entry, so they share one stored value.
 */
package com.welnemex.grip.darkmode

import android.content.Context

import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSettingManager
import com.welnemex.android.sharedpreferences.framework.SharedPreferenceEntry
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager

import io.reactivex.Observable

import java.util.UUID

class DarkModeSettingSharedPreferencesManager(
    context: Context,
    localUserId: UUID,
) : UserScopedSharedPreferencesManager(context, localUserId), DarkModeSettingManager {

    /**
     * Reads as false until a value has been set.
     */
    private val darkModeEntry: SharedPreferenceEntry<Boolean> = createEntry(
        key = DARK_MODE_KEY,
        noEntryValue = false
    )

    override fun observeDarkMode(): Observable<Boolean> = darkModeEntry.observe()

    override fun isDarkModeEnabled(): Boolean = darkModeEntry.get()

    override fun setDarkMode(enabled: Boolean) {
        darkModeEntry.set(enabled)
    }

    companion object {
        private const val DARK_MODE_KEY = "darkModeConfiguration.darkMode"
    }
}
