package com.welnemex.android.user.network

sealed class UpdateUserEmailResult {
    object Success : UpdateUserEmailResult()

    /** Accepted, and waiting for the bank to apply it. */
    object PendingSuccess : UpdateUserEmailResult()

    /** The user must pass a high-risk authentication first. */
    object NeedsHighRiskAuth : UpdateUserEmailResult()

    object MaintenanceModeFailure : UpdateUserEmailResult()

    object GenericFailure : UpdateUserEmailResult()
}
