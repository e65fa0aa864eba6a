package com.welnemex.android.settings.usecase.security

/**
 * What the security settings list shows, from the institution's abilities and the user's
 * preferences.
 */
data class SecurityListViewState(
    val showPasswordManagement: Boolean,
    val showUsernameManagement: Boolean,
    val screenshotsAllowed: Boolean,
    val isTwoFactorEnabled: Boolean,
)
