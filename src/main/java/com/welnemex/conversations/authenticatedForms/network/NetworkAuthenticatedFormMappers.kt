/*
 * Converts network payloads for authenticated forms and their submissions into domain models. Raw
 * ids are wrapped in typed id classes, and epoch-millisecond timestamps become Instants. Author
 * details go through the author mapper, keyed by the wrapped user id.
 */
package com.welnemex.conversations.authenticatedForms.network

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.model.FormId
import com.welnemex.conversations.authenticatedForms.model.FormStatus
import com.welnemex.conversations.authenticatedForms.model.FormSubmissionId
import com.welnemex.conversations.authenticatedForms.model.FormVersionId
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.conversation.model.ConversationId

import java.time.Instant

/**
 * The status string goes through toFormStatus, so an unknown value becomes Unrecognized instead of
 * failing the mapping.
 */
internal fun NetworkAuthenticatedForm.toDomain() =
    AuthenticatedForm(
        ConversationId(conversationId),
        AuthenticatedFormElementId(elementId),
        userDetails.toDomain(UserId(userId.id)),
        Instant.ofEpochMilli(timestamp),
        formName,
        FormId(formId),
        FormVersionId(formVersionId),
        FormSubmissionId(submissionId),
        status.toFormStatus(),
    )

/**
 * Maps the same fields as for a form, but without a status.
 */
internal fun NetworkAuthenticatedFormSubmission.toDomain() =
    AuthenticatedFormSubmission(
        ConversationId(conversationId),
        AuthenticatedFormElementId(elementId),
        userDetails.toDomain(UserId(userId.id)),
        Instant.ofEpochMilli(timestamp),
        formName,
        FormId(formId),
        FormVersionId(formVersionId),
        FormSubmissionId(submissionId),
    )

/**
 * Matching is exact and case-sensitive, so "submitted" in lower case yields Unrecognized.
 */
private fun String.toFormStatus() = when (this) {
    "NOT_STARTED" -> FormStatus.NotStarted
    "SUBMITTED" -> FormStatus.Submitted
    else -> FormStatus.Unrecognized
}
