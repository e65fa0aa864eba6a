/*
 * Stores two flags for one local user in a preferences file named after the user id: whether
 * biometrics unlock the app, and whether the user was asked about it. Writes use apply, so reads
 * see the new value at once while the disk write happens later.
 */
package com.welnemex.grip.manager

import android.content.Context
import com.welnemex.android.persistence.InAppBiometricAuthManager
import java.util.UUID

/**
 * Keeps the biometric unlock choice of one local user in that user's shared preferences.
 */
class SharedPreferencesInAppBiometricAuthManager(context: Context, localUserId: UUID) : InAppBiometricAuthManager {

    private val preferences = context.getSharedPreferences("biometric_auth_$localUserId", Context.MODE_PRIVATE)

    /**
     * Stays false until it is turned on through setBiometricAuthIntoApp.
     */
    override fun enabledBiometricsToAuthIntoApp(): Boolean = preferences.getBoolean(KEY_ENABLED, false)

    override fun setBiometricAuthIntoApp(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_ENABLED, enabled).apply()
    }

    override fun setHasPromptedUserForBiometricAuthIntoApp(prompted: Boolean) {
        preferences.edit().putBoolean(KEY_PROMPTED, prompted).apply()
    }

    companion object {
        private const val KEY_ENABLED = "biometricAuthIntoApp"
        private const val KEY_PROMPTED = "hasPromptedUserForBiometricAuthIntoApp"
    }
}
