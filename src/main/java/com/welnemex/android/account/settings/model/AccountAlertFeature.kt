package com.welnemex.android.account.settings.model

/** How alerts are set for an account: the full alert management, or just the low-funds alert. */
sealed class AccountAlertFeature {
    object AlertManagement : AccountAlertFeature()
    /** [lowFundsAlertThreshold] is the threshold as the user typed it. */
    data class LowFundsAlert(
        val lowFundsAlertEnabled: Boolean,
        val lowFundsAlertThreshold: String,
    ) : AccountAlertFeature()
}
