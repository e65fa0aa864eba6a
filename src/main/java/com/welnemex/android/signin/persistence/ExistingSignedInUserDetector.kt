package com.welnemex.android.signin.persistence

import arrow.core.Option
import com.welnemex.android.user.model.UserVo
import java.util.UUID

/**
 * Finds another signed-in user on this device that is the same bank user as [UserVo]; its local id
 * when there is one.
 */
interface ExistingSignedInUserDetector {
    fun findExistingSignedInUserWithUserId(user: UserVo): Option<UUID>
}
