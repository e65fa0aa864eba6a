package com.welnemex.android.auth.twofactor.presentation

/**
 * Kinds of dialog offered while choosing how the phone enrollment code is delivered.
 */
enum class PhoneEnrollmentDeliveryDialogType {
    HELP,
    DISMISS,
    RETRY,
    START_OVER,
    HANDLE_UNAUTHORIZED_USER,
}
