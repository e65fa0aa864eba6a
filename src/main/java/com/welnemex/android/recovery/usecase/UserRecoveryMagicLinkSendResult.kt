/*
 * Whether sending a recovery link worked; neither case carries any detail.
 */
package com.welnemex.android.recovery.usecase

sealed class UserRecoveryMagicLinkSendResult {
    object Success : UserRecoveryMagicLinkSendResult()
    object Failure : UserRecoveryMagicLinkSendResult()
}
