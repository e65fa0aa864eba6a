package com.welnemex.android.recovery.usecase

/** Where the recovery link is sent. */
enum class UserRecoveryMagicLinkChannelType {
    EMAIL,
    SMS,
}
