package com.welnemex.android.user.model

/**
 * Throws IllegalStateException when no user exists. Call it only where a user must be present.
 */
fun UserVo?.require(): UserVo {
    return checkNotNull(this) { "A current user doesn't exist but is required" }
}
