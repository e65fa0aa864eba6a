package com.welnemex.android.settings.presentation.security

/**
 * Which dialog the two-factor methods screen in settings shows.
 */
enum class SettingsTwoFactorMethodsDialogType {
    CONFIRM_REMOVE,
    LAST_METHOD,
    ERROR,
    NEEDS_HIGH_RISK_AUTH,
    UNAUTHORIZED_USER,
}
