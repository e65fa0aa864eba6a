package com.welnemex.android.user.model

import java.util.UUID

/** Why a local user is signed out and removed from the device. */
sealed class SignOutReason {
    object RemoveRequested : SignOutReason()

    object RecoveryRequested : SignOutReason()

    object ForgotPasscode : SignOutReason()

    object ExceededPasscodeAttempts : SignOutReason()

    /** The server refused the session; without automatic time updates the device clock may be off. */
    data class Unauthorized(val autoTimeUpdatesEnabled: Boolean) : SignOutReason()

    /** The user signed in again under another local user; [userIdForSwitch] is that local user. */
    data class ExistingUser(val userIdForSwitch: UUID?) : SignOutReason()

    object IncompleteSignIn : SignOutReason()

    object SignOut : SignOutReason()

    object AccountLocked : SignOutReason()

    object DatabaseNotCreated : SignOutReason()
}
