package com.welnemex.android.settings.presentation.security

/**
 * Which dialog the phone enrollment screen shows: an error, or the help prompt offering to call
 * the institution.
 */
enum class SettingsPhoneEnrollmentDialogType {
    ERROR,
    HELP,
}
