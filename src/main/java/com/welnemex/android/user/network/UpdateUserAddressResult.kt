package com.welnemex.android.user.network

sealed class UpdateUserAddressResult {
    object Success : UpdateUserAddressResult()

    /** Accepted, and waiting for the bank to apply it. */
    object PendingSuccess : UpdateUserAddressResult()

    /** The change can't be made here; it is to be sent as a conversation instead. */
    object SubmitViaConversationsInstead : UpdateUserAddressResult()

    /** The user must pass a high-risk authentication first. */
    object NeedsHighRiskAuth : UpdateUserAddressResult()

    object MaintenanceModeFailure : UpdateUserAddressResult()

    object GenericFailure : UpdateUserAddressResult()
}
