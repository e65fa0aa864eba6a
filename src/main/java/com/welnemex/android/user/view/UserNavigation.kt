package com.welnemex.android.user.view

import com.welnemex.android.user.model.SignOutReason
import java.util.UUID

/** What the host activity does for the signed-in users: switch, add, lock with the passcode, remove. */
interface UserNavigation {
    fun promptSwitchUser()
    fun addUser()
    fun promptPasscode()
    fun deleteUser(localUserId: UUID, reason: SignOutReason)
}
