package com.welnemex.conversations.common.persistence

import com.welnemex.conversations.author.model.UserId

/**
 * Where the signed-in user's id is read from.
 */
interface UserDataSource {
    suspend fun getCurrentUserIdSync(): UserId
}
