/*
 * Reads a conversation's forms and form submissions from the local data source and, on each read,
 * swaps every author for the stored agent with the same user id when the agent store has one. The
 * flow methods re-map each emission of the source flows, so an agent stored later is picked up
 * only on the next emission. The suspend methods take a single snapshot. Saves and deletes go
 * straight to the local data source and leave authors as given.
 */
package com.welnemex.conversations.authenticatedForms.persistence

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.persistence.AgentLocalDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Forms and their submissions, with each author replaced by the stored agent when one exists.
 */
class AuthenticatedFormsRepository(
    private val authenticatedFormsLocalDataSource: AuthenticatedFormsLocalDataSource,
    private val agentLocalDataSource: AgentLocalDataSource,
) {

    /**
     * The agent lookup runs inside map, so it is repeated for every form on every emitted list.
     */
    fun getAuthenticatedForms(conversationId: ConversationId): Flow<List<AuthenticatedForm>> =
        authenticatedFormsLocalDataSource.getAuthenticatedForms(conversationId)
            .map { forms -> forms.map { it.copy(author = hydrate(it.author)) } }

    fun getAuthenticatedFormSubmissions(conversationId: ConversationId): Flow<List<AuthenticatedFormSubmission>> =
        authenticatedFormsLocalDataSource.getAuthenticatedFormSubmissions(conversationId)
            .map { submissions -> submissions.map { it.copy(author = hydrate(it.author)) } }

    /**
     * One-shot read by element id: null when the source has no such form, otherwise that form with
     * its author hydrated.
     */
    suspend fun getAuthenticatedForm(id: AuthenticatedFormElementId): AuthenticatedForm? =
        authenticatedFormsLocalDataSource.getAuthenticatedFormSync(id)?.let { it.copy(author = hydrate(it.author)) }

    suspend fun getAuthenticatedFormSubmission(id: AuthenticatedFormElementId): AuthenticatedFormSubmission? =
        authenticatedFormsLocalDataSource.getAuthenticatedFormSubmissionSync(id)?.let { it.copy(author = hydrate(it.author)) }

    /**
     * Takes only the first emission of the forms flow and picks the latest timestamp. An empty
     * list gives null, and with equal timestamps maxByOrNull keeps the earlier one in list order.
     */
    suspend fun getNewestAuthenticatedForms(conversationId: ConversationId): AuthenticatedForm? =
        getAuthenticatedForms(conversationId).first().maxByOrNull { it.timestamp }

    /**
     * Same one-shot pick as for forms: the first emission, the latest timestamp, and null when the
     * conversation has no submissions.
     */
    suspend fun getNewestAuthenticatedFormSubmissions(conversationId: ConversationId): AuthenticatedFormSubmission? =
        getAuthenticatedFormSubmissions(conversationId).first().maxByOrNull { it.timestamp }

    /**
     * The source lists newest first, so the first of each conversation's group is its newest.
     */
    fun getNewestAuthenticatedForms(): Flow<Map<ConversationId, AuthenticatedForm>> =
        authenticatedFormsLocalDataSource.getAuthenticatedFormsOrderedByTimestamp()
            .map { forms ->
                forms.groupBy { it.conversationId }
                    .mapValues { (_, group) -> group.first().let { it.copy(author = hydrate(it.author)) } }
            }

    /**
     * Relies on the submissions source listing newest first, like the forms variant. groupBy keeps
     * that order and never makes an empty group, so group.first() is safe. Only that one
     * submission per conversation is hydrated.
     */
    fun getNewestAuthenticatedFormSubmissions(): Flow<Map<ConversationId, AuthenticatedFormSubmission>> =
        authenticatedFormsLocalDataSource.getAuthenticatedFormSubmissionsOrderedByTimestamp()
            .map { submissions ->
                submissions.groupBy { it.conversationId }
                    .mapValues { (_, group) -> group.first().let { it.copy(author = hydrate(it.author)) } }
            }

    /**
     * Stored as given; authors are swapped only when read back.
     */
    suspend fun save(authenticatedForm: AuthenticatedForm) =
        authenticatedFormsLocalDataSource.save(authenticatedForm)

    suspend fun save(submission: AuthenticatedFormSubmission) =
        authenticatedFormsLocalDataSource.save(submission)

    suspend fun deleteAuthenticatedForm(id: AuthenticatedFormElementId) =
        authenticatedFormsLocalDataSource.deleteAuthenticatedForm(id)

    /**
     * Falls back to the author as stored on the element when the agent store has nothing for that
     * user id, so a lookup miss still leaves an author.
     */
    private fun hydrate(author: Author): Author = agentLocalDataSource.getAgent(author.userId) ?: author
}
