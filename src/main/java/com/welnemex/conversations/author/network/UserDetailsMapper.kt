package com.welnemex.conversations.author.network

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId

/**
 * Elements may come without details; the author then carries only its id.
 */
fun NetworkUserDetails?.toDomain(userId: UserId): Author =
    Author(
        userId = userId,
        firstName = this?.firstName,
        lastName = this?.lastName,
        photoUrl = this?.photoUrl,
        bio = this?.bio,
        location = this?.location,
    )
