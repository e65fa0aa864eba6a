/*
 * Lists the dialog variants used by the phone enrollment delivery flow.
 */
package com.welnemex.android.settings.presentation.security

enum class SettingsPhoneEnrollmentDeliveryDialogType {
    HELP,
    DISMISS,
    START_OVER,
    RETRY
}
