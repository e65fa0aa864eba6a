package com.welnemex.android.appreview

/**
 * A successful action that counts towards asking the user to review the app.
 */
enum class AppEvent {
    SUCCESSFUL_TRANSFER,
    SUCCESSFUL_PAYMENT,
    SUCCESSFUL_ACCOUNT_RENAME,
    SUCCESSFUL_RECURRING_TRANSFER_SCHEDULE,
    SUCCESSFUL_CONFIGURE_DASHBOARD,
    SUCCESSFUL_RDC,
}
