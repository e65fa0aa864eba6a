/*
 * Maps authenticated form submissions into submission item view states, carrying element id,
 * timestamp and form name and converting the author with the shared author mapper. Both grouping
 * flags start false.
 */
package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AuthenticatedFormSubmissionViewState

fun AuthenticatedFormSubmission.toViewState(): AuthenticatedFormSubmissionViewState =
    AuthenticatedFormSubmissionViewState(
        formElementId = elementId,
        author = author.toViewState(),
        timestamp = timestamp,
        firstInGroup = false,
        lastInGroup = false,
        formName = formName
    )

fun List<AuthenticatedFormSubmission>.toViewState(): List<AuthenticatedFormSubmissionViewState> =
    map { it.toViewState() }
