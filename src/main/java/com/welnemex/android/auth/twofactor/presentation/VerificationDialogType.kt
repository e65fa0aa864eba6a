package com.welnemex.android.auth.twofactor.presentation

/**
 * Which dialog the two-factor verification screen shows.
 */
enum class VerificationDialogType {
    HELP,
    RETRY,
    RETRY_SEND,
    RETRY_VERIFY,
    START_OVER,
    NEEDS_HIGH_RISK,
    HANDLE_UNAUTHORIZED_USER,
}
