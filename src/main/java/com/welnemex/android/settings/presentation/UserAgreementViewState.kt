package com.welnemex.android.settings.presentation

/**
 * The text of one agreement, as stored on this device.
 */
data class UserAgreementViewState(
    val userAgreementString: String = "",
)
