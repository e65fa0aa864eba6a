/*
 * Reads the current user's id by passing each call straight to its UserDataSource.
 */
package com.welnemex.conversations.common.persistence

import com.welnemex.conversations.author.model.UserId

class UserRepository(private val userDataSource: UserDataSource) {
    suspend fun getCurrentUserIdSync(): UserId = userDataSource.getCurrentUserIdSync()
}
