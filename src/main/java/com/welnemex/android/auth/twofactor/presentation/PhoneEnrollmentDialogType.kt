package com.welnemex.android.auth.twofactor.presentation

/**
 * Which dialog the phone enrollment screen shows.
 */
enum class PhoneEnrollmentDialogType {
    HELP,
    DISMISS,
    NEEDS_HIGH_RISK_AUTH,
    UNAUTHORIZED_USER,
}
