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
)

/**
 * True when any detail beyond the id is known.
 */
fun Author.hasValues(): Boolean =
    listOf(firstName, lastName, photoUrl, bio, location).any { !it.isNullOrEmpty() }
