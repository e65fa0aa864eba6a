/*
 * A form element as the network sends it: ids and timestamp as plain values, the status as a
 * string, and the author's details optional.
 */
package com.welnemex.conversations.authenticatedForms.network

import com.welnemex.conversations.author.network.NetworkUserDetails
import com.welnemex.conversations.author.network.NetworkUserId

data class NetworkAuthenticatedForm(
    val conversationId: String,
    val elementId: String,
    val userId: NetworkUserId,
    val userDetails: NetworkUserDetails?,
    val timestamp: Long,
    val formName: String,
    val formId: String,
    val formVersionId: String,
    val submissionId: String,
    val status: String,
)
