package com.welnemex.android.user.network

sealed class UpdateUserPhoneResult {
    object Success : UpdateUserPhoneResult()

    /** Accepted, and waiting for the bank to apply it. */
    object PendingSuccess : UpdateUserPhoneResult()

    /** The user must pass a high-risk authentication first. */
    object NeedsHighRiskAuth : UpdateUserPhoneResult()

    object MaintenanceModeFailure : UpdateUserPhoneResult()

    object GenericFailure : UpdateUserPhoneResult()
}
