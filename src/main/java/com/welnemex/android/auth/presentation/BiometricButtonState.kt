package com.welnemex.android.auth.presentation

/**
 * Whether the passcode screen offers the biometric unlock, and what it says after the biometric
 * sensor failed for good.
 */
data class BiometricButtonState(
    val showFatalErrorMessage: Boolean,
    val showFingerprintButton: Boolean,
    val showPrimaryAuthLoginOption: Boolean,
)
