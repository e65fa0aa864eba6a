package com.welnemex.android.auth.presentation

import com.welnemex.android.user.persistence.UserManager

/**
 * The question the passcode screen is asking in its dialog.
 */
sealed class DialogType {
    /** Whether to sign out to reset a forgotten passcode. */
    object Forgot : DialogType()

    /** Whether to remove [user]'s profile from this device. */
    data class RequestDelete(val user: UserManager.UserEntry) : DialogType()
}
