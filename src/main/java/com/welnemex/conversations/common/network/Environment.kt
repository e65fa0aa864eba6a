package com.welnemex.conversations.common.network

import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.grip.environment.CurrentEnvironment

/**
 * The conversations API deployment the app talks to.
 */
enum class Environment {
    UAT,
    PRODUCTION
}

/**
 * Base URL of the environment's REST API, ending in a slash; the grip.apiUrl setting replaces it
 * for both environments.
 */
val Environment.restfulBaseEndpoint: String
    get() = CurrentEnvironment.apiUrlOverride ?: when (this) {
        Environment.UAT -> "https://uat.api.example/"
        Environment.PRODUCTION -> "https://prod.api.example/"
    }

/**
 * Where the attachment's file is downloaded from: the attachment id also names the file.
 */
fun attachmentUrl(environment: Environment, conversationId: ConversationId, attachmentId: AttachmentId): String =
    "${environment.restfulBaseEndpoint}a/conversations/api/consumer/conversations/${conversationId.id}/attachments/${attachmentId.id}/${attachmentId.id}"
