package com.welnemex.android.user.persistence

import com.welnemex.android.user.model.SignOutReason
import java.util.UUID

/**
 * Changes which local user profiles exist and which one is active; each change relaunches the app
 * for the profile that is active afterwards.
 */
interface UserProfileManager {
    /** Starts signing in a new profile next to the existing ones. */
    fun addUser()

    /** Makes the profile with [localUserId] the active one. */
    fun switchUser(localUserId: UUID)

    /** Removes the profile with [localUserId] from this device for [reason]. */
    fun removeUser(localUserId: UUID, reason: SignOutReason)
}
