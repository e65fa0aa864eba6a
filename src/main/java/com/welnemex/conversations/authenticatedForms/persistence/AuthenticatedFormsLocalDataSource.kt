/*
 * Declares the local store for authenticated forms and form submissions. Entries are keyed by
 * element id and grouped by conversation. Saves, single lookups and deletes suspend, while list
 * queries return Flows for callers to collect.
 */
package com.welnemex.conversations.authenticatedForms.persistence

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.conversation.model.ConversationId

import kotlinx.coroutines.flow.Flow

interface AuthenticatedFormsLocalDataSource {
    suspend fun save(authenticatedForm: AuthenticatedForm)
    suspend fun save(authenticatedFormSubmission: AuthenticatedFormSubmission)

    /**
     * These streams are filtered by conversation; the timestamp-ordered streams below take no
     * conversation and so are not filtered.
     */
    fun getAuthenticatedForms(conversationId: ConversationId): Flow<List<AuthenticatedForm>>
    fun getAuthenticatedFormSubmissions(conversationId: ConversationId): Flow<List<AuthenticatedFormSubmission>>

    /**
     * These are one-shot reads that return null when nothing is stored for the element id.
     */
    suspend fun getAuthenticatedFormSync(elementId: AuthenticatedFormElementId): AuthenticatedForm?
    suspend fun getAuthenticatedFormSubmissionSync(elementId: AuthenticatedFormElementId): AuthenticatedFormSubmission?

    fun getAuthenticatedFormsOrderedByTimestamp(): Flow<List<AuthenticatedForm>>
    fun getAuthenticatedFormSubmissionsOrderedByTimestamp(): Flow<List<AuthenticatedFormSubmission>>
    suspend fun deleteAuthenticatedForm(id: AuthenticatedFormElementId)
}
