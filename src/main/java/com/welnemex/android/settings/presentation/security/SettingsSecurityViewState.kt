/*
 * Immutable state for the security settings screen: visibility flags, toggle states, optional
 * two-factor enrollment text and an optional pending dialog.
 */
package com.welnemex.android.settings.presentation.security

import arrow.core.Option

data class SettingsSecurityViewState(
    val showPasswordManagement: Boolean,
    val showUsernameManagement: Boolean,
    val screenshotsAllowed: Boolean,
    val twoFactorEnrollmentText: Option<String>,
    val isBiometricAuthAvailableOnDevice: Boolean,
    val isEnabledBiometricsToAuthIntoApp: Boolean,
    val biometricsChecked: Boolean,
    val dialog: DialogType?,
) {
    /**
     * The dialog field holds one of these kinds, or null.
     */
    enum class DialogType {
        BIOMETRIC_ENROLL,
        ENROLLMENTS_RETRY,
        DISMISS,
    }
}
