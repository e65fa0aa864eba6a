package com.welnemex.android.message.network

import kotlinx.serialization.Serializable

/**
 * A message as users/{userId}/messages lists it; dates are the API's date-time strings.
 */
@Serializable
data class NetworkMessage(
    val id: String,
    val title: String,
    val description: String,
    val messageHtml: String,
    val date: String,
    val read: Boolean? = null,
    val originallyReadAt: String? = null,
)
