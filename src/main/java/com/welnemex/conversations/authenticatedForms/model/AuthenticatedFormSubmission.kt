package com.welnemex.conversations.authenticatedForms.model

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.model.ConversationId
import java.time.Instant

/**
 * Represents a submission to an [com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm]
 */
data class AuthenticatedFormSubmission(
    val conversationId: ConversationId,
    val elementId: AuthenticatedFormElementId,
    val author: Author,
    val timestamp: Instant,
    val formName: String,
    val formId: FormId,
    val formVersionId: FormVersionId,
    val submissionId: FormSubmissionId,
)
