/*
 * Gives the API string for each delivery channel; the when has no else, so a new channel won't
 * compile until it is mapped here.
 */
package com.welnemex.android.recovery.network

import com.welnemex.android.recovery.usecase.UserRecoveryMagicLinkChannelType

fun UserRecoveryMagicLinkChannelType.toApiValue(): String = when (this) {
    UserRecoveryMagicLinkChannelType.EMAIL -> "email"
    UserRecoveryMagicLinkChannelType.SMS -> "sms"
}
