/*
 * Builds the web address for opening a stored authenticated form, running as a SingleUseCase on
 * the given io and ui contexts. It looks up the form by element id and reads the institution id.
 * It then appends a fixed path, plus query parameters for form, version, submission and
 * conversation, to the base URL. The result also carries the form name, and it is null when no
 * form is stored.
 */
package com.welnemex.conversations.authenticatedForms.usecase

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.common.persistence.InstitutionDataSource
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job

import okhttp3.HttpUrl

class LoadAuthenticatedFormUrlFromConversationUseCase constructor(
    private val institutionDataSource: InstitutionDataSource,
    private val baseUrl: HttpUrl,
    private val authenticatedFormsRepository: AuthenticatedFormsRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job,
) : SingleUseCase<AuthenticatedFormElementId, LoadAuthenticatedFormUrlResult?>(
    ioScheduler,
    uiScheduler,
    logger,
    parentJob,
) {
    override suspend fun run(params: AuthenticatedFormElementId): LoadAuthenticatedFormUrlResult? {
        val form = authenticatedFormsRepository.getAuthenticatedForm(params)
        // The path is joined by plain concatenation with no separator, so the base URL's own
        // trailing slash is what divides host from path.
        val url = baseUrl.toUrl().toString()
        // The institution id is fetched even when no form is stored.
        val institutionId = institutionDataSource.getInstitutionId()
        // Ids are put into the query string as they are, and sourceType is always conversations.
        return form?.let {
            LoadAuthenticatedFormUrlResult(
                url +
                    "a/authenticated-forms/api/institutions/${institutionId.id}/" +
                    "?formId=${it.formId.id}" +
                    "&versionId=${it.formVersionId.id}" +
                    "&submissionId=${it.submissionId.id}" +
                    "&sourceType=conversations" +
                    "&sourceId=${it.conversationId.id}",
                it.formName,
            )
        }
    }
}
