/*
 * Sealed parcelable family of sign-in deep links, holding account recovery magic links.
 */
package com.welnemex.android.deeplink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SignInDeepLink : Parcelable {
    @Parcelize
    data class AccountRecoveryMagicLink(
        val magicLinkId: MagicLinkId
    ) : SignInDeepLink()
}
