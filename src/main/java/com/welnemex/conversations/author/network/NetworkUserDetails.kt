/*
 * An author's details as sent with an element; the names are required and the rest are optional.
 */
package com.welnemex.conversations.author.network

data class NetworkUserDetails(
    val firstName: String,
    val lastName: String,
    val photoUrl: String?,
    val bio: String?,
    val location: String?,
)
