/*
 * Wire record of one edit to an element: who made it, their optional details, and its timestamp.
 */
package com.welnemex.conversations.edit.network

import com.welnemex.conversations.author.network.NetworkUserDetails
import com.welnemex.conversations.author.network.NetworkUserId

data class NetworkChangeLog(
    val userId: NetworkUserId,
    val userDetails: NetworkUserDetails?,
    val timestamp: Long,
)
