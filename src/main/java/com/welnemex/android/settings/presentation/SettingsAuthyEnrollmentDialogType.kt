package com.welnemex.android.settings.presentation

/**
 * Which dialog the Authy enrollment screens in settings show.
 */
enum class SettingsAuthyEnrollmentDialogType {
    HELP,
    DISMISS,
    NEEDS_HIGH_RISK_AUTH,
    UNAUTHORIZED_USER,
}
