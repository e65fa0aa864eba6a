/*
 * Keeps the screenshots-enabled security setting in shared preferences set up with the local
 * user's id. A single entry backs both the settable property and its observable stream.
 */
package com.welnemex.grip.settings.security

import android.annotation.SuppressLint
import android.content.Context
import com.welnemex.android.settings.persistence.SecurityPreferencesManager
import com.welnemex.android.sharedpreferences.framework.SharedPreferenceEntry
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import io.reactivex.Observable
import java.util.UUID

class SharedPreferencesSecurityPreferencesManager(
    context: Context,
    localUserId: UUID
) : UserScopedSharedPreferencesManager(context, localUserId), SecurityPreferencesManager {

    /**
     * Created under KEY_SCREENSHOTS_ENABLED with true passed alongside the key.
     */
    private val entry: SharedPreferenceEntry<Boolean> = createEntry(KEY_SCREENSHOTS_ENABLED, true)

    /**
     * Reads and writes go through the entry as a property delegate, so they hit the same storage
     * that observeScreenshotsEnabled watches.
     */
    override var screenshotsEnabled: Boolean by entry

    @SuppressLint("CheckResult")
    override fun observeScreenshotsEnabled(): Observable<Boolean> = entry.observe().distinctUntilChanged()

    companion object {
        private const val KEY_SCREENSHOTS_ENABLED = "securityPreferencesManager.screenshotsEnabled"
    }
}
