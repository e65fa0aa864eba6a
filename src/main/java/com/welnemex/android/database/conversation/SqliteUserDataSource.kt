package com.welnemex.android.database.conversation

import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.common.persistence.UserDataSource

class SqliteUserDataSource(
    private val userLocalDataSource: UserLocalDataSource,
) : UserDataSource {

    /**
     * Throws IllegalStateException when no user is stored; otherwise the user's welnemexId becomes
     * the UserId.
     */
    override suspend fun getCurrentUserIdSync(): UserId = checkNotNull(userLocalDataSource.getUser()) {
        "A current user doesn't exist but is required"
    }.let {
        UserId(it.welnemexId)
    }
}
