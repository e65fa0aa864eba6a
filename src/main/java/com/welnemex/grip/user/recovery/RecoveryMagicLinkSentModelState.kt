package com.welnemex.grip.user.recovery

/**
 * The recovery link was sent to [maskedValue], the masked email or phone number chosen.
 */
data class RecoveryMagicLinkSentModelState(
    val maskedValue: String = "",
)
