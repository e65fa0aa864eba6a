/*
 * A user's network id together with whether it belongs to a consumer or an enterprise user.
 */
package com.welnemex.conversations.author.network

data class NetworkUserId(
    val userType: NetworkUserType,
    val id: String,
)
