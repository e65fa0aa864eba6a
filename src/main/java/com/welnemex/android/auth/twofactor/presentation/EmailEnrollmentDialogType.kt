package com.welnemex.android.auth.twofactor.presentation

/**
 * Which dialog the email enrollment screen shows.
 */
enum class EmailEnrollmentDialogType {
    HELP,
    NEEDS_HIGH_RISK_AUTH,
    UNAUTHORIZED_USER,
}
