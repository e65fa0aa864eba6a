package com.welnemex.conversations.author.model

/**
 * A participant of a conversation; only userId is known until the agent's details are fetched.
 */
data class Author(
    val userId: UserId,
    val firstName: String? = null,
    val lastName: String? = null,
    val photoUrl: String? = null,
    val bio: String? = null,
    val location: String? = null,
) {
    /**
     * An agent with all details known, under the names the agent profile uses: [profile] is the
     * bio and [address] the location. The trailing parameter only tells this constructor apart from
     * the primary one; calls never pass it.
     */
    constructor(
        id: UserId,
        firstName: String?,
        lastName: String?,
        photoUrl: String?,
        profile: String?,
        address: String?,
        @Suppress("UNUSED_PARAMETER") withProfile: Unit = Unit,
    ) : this(userId = id, firstName = firstName, lastName = lastName, photoUrl = photoUrl, bio = profile, location = address)
}

/**
 * True when any detail beyond the id is known.
 */
fun Author.hasValues(): Boolean =
    listOf(firstName, lastName, photoUrl, bio, location).any { !it.isNullOrEmpty() }
