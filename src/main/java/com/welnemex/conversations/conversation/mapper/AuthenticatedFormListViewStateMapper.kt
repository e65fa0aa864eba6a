package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.FormStatus
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AuthenticatedFormViewState

/**
 * Every status other than Submitted gives submitted = false. Group flags are always false from
 * this mapper.
 */
fun AuthenticatedForm.toViewState(): AuthenticatedFormViewState =
    AuthenticatedFormViewState(
        elementId = elementId,
        author = author.toViewState(),
        timestamp = timestamp,
        firstInGroup = false,
        lastInGroup = false,
        submitted = status == FormStatus.Submitted,
        formText = formName
    )

fun List<AuthenticatedForm>.toViewState(): List<AuthenticatedFormViewState> = map { it.toViewState() }
