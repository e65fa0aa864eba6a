package com.welnemex.android.persistence

/**
 * Whether the current user unlocks the app with a biometric instead of the passcode, and whether
 * the app has already offered that to the user.
 */
interface InAppBiometricAuthManager {
    fun enabledBiometricsToAuthIntoApp(): Boolean

    fun setBiometricAuthIntoApp(enabled: Boolean)

    fun setHasPromptedUserForBiometricAuthIntoApp(prompted: Boolean)
}
