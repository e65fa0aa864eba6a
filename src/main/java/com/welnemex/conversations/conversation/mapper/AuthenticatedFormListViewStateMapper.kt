/*
 * Maps authenticated forms into form item view states, converting the author with the shared
 * author mapper and keeping element id, timestamp and form name. Grouping flags start false, and
 * submission state is reduced to a single boolean.
 */
package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.FormStatus
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AuthenticatedFormViewState

fun AuthenticatedForm.toViewState(): AuthenticatedFormViewState =
    AuthenticatedFormViewState(
        formElementId = elementId,
        author = author.toViewState(),
        timestamp = timestamp,
        firstInGroup = false,
        lastInGroup = false,
        isSubmitted = status == FormStatus.Submitted,
        formName = formName
    )

fun List<AuthenticatedForm>.toViewState(): List<AuthenticatedFormViewState> = map { it.toViewState() }
