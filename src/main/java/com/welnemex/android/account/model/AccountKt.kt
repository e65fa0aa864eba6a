package com.welnemex.android.account.model

/**
 * An account the user chose to show that falls in one of the displayed account groups.
 */
val Account.isEnabledDisplayAccount: Boolean
    get() = showInApp && type.toDisplayTypeOrNull() != null
