package com.welnemex.android.auth.twofactor.presentation

/**
 * Which dialog the Authy enrollment screens show.
 */
enum class AuthyEnrollmentDialogType {
    HELP,
    DISMISS,
    NEEDS_HIGH_RISK_AUTH,
    UNAUTHORIZED_USER,
}
