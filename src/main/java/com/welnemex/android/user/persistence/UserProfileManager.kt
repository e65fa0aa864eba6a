package com.welnemex.android.user.persistence

import com.welnemex.android.user.model.SignOutReason
import java.util.UUID

/** Adds, switches and removes the local users (profiles) of this device. */
interface UserProfileManager {
    fun addUser()

    fun switchUser(localUserId: UUID)

    fun removeUser(localUserId: UUID, reason: SignOutReason)
}
