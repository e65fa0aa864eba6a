package com.welnemex.grip.signout

import com.welnemex.android.user.model.SignOutReason
import java.util.UUID

/**
 * What the positive button of the sign-out error dialog does.
 */
sealed class SignOutErrorPositiveButtonStrategy {
    /** Asks the server again to delete the user's device, for the same reason. */
    data class RetryDelete(val localUserId: UUID, val reason: SignOutReason) : SignOutErrorPositiveButtonStrategy()
}
