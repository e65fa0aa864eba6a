/*
 * Maps an agent profile from the agents API to an Author.
 */
package com.welnemex.conversations.author.network

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId

/**
 * An agent's profile as the agents API sends it.
 */
data class NetworkEnterpriseUserDetails(
    val userId: String,
    val firstName: String?,
    val lastName: String?,
    val photoUrl: String?,
    val bio: String?,
    val location: String?,
) {
    /**
     * The positional values fill the author's id, first and last name, photo, bio and location in
     * that order; the string id is wrapped in a UserId.
     */
    fun toDomain(): Author = Author(UserId(userId), firstName, lastName, photoUrl, bio, location)
}
