/*
 * Implements the authenticated-forms local data source by delegating every call to
 * AuthenticatedFormsDao, unwrapping typed ids into their raw id values before each query. One-shot
 * lookups are suspend functions that return a nullable result, while the list queries return the
 * DAO's flows so callers can observe changes. Forms and their submissions are stored and read
 * through separate DAO methods.
 */
package com.welnemex.android.database.conversation

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsLocalDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow

class SqliteAuthenticatedFormsLocalDataSource(
    private val authenticatedFormsDao: AuthenticatedFormsDao
) : AuthenticatedFormsLocalDataSource {

    override suspend fun deleteAuthenticatedForm(id: AuthenticatedFormElementId) {
        authenticatedFormsDao.deleteAuthenticatedForm(id.id)
    }

    override suspend fun getAuthenticatedFormSubmissionSync(elementId: AuthenticatedFormElementId): AuthenticatedFormSubmission? {
        // The DAO result is mapped through orNull to fit the nullable return type.
        return authenticatedFormsDao.getAuthenticatedFormSubmissionSync(elementId.id).orNull()
    }

    /**
     * The return type is inferred from the DAO method, so it must stay compatible with the
     * interface declaration if the DAO changes.
     */
    override fun getAuthenticatedFormSubmissions(conversationId: ConversationId) = authenticatedFormsDao.getAuthenticatedFormSubmissions(conversationId.id)

    override suspend fun getAuthenticatedFormSync(elementId: AuthenticatedFormElementId): AuthenticatedForm? {
        return authenticatedFormsDao.getAuthenticatedFormSync(elementId.id).orNull()
    }

    override fun getAuthenticatedForms(conversationId: ConversationId) = authenticatedFormsDao.getAuthenticatedForms(conversationId.id)

    /**
     * Unlike the per-conversation queries, the timestamp-ordered queries take no conversation
     * filter.
     */
    override fun getAuthenticatedFormsOrderedByTimestamp(): Flow<List<AuthenticatedForm>> = authenticatedFormsDao.getAuthenticatedFormsOrderedByTimestamp()

    override fun getAuthenticatedFormSubmissionsOrderedByTimestamp(): Flow<List<AuthenticatedFormSubmission>> {
        return authenticatedFormsDao.getAuthenticatedFormSubmissionsOrderedByTimestamp()
    }

    /**
     * Two save overloads, chosen at compile time by argument type, store either a form or a
     * submission.
     */
    override suspend fun save(authenticatedForm: AuthenticatedForm) {
        authenticatedFormsDao.save(authenticatedForm)
    }

    override suspend fun save(authenticatedFormSubmission: AuthenticatedFormSubmission) {
        authenticatedFormsDao.save(authenticatedFormSubmission)
    }
}
