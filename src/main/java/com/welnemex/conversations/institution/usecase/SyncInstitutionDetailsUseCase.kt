/*
 * Calls the details endpoint once, maps the response code to one of the three outcomes and saves
 * it in the repository, where observers receive it.
 */
package com.welnemex.conversations.institution.usecase

import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.institution.network.InstitutionDetailsApi
import com.welnemex.conversations.institution.network.NetworkInstitutionDetails
import com.welnemex.conversations.institution.persistence.InstitutionDetailsRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx2.await

/**
 * Fetches the institution's chat details and stores the answer; a failed call is stored as such.
 */
class SyncInstitutionDetailsUseCase(
    private val institutionDetailsApi: InstitutionDetailsApi,
    private val institutionDetailsRepository: InstitutionDetailsRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job,
) : SingleUseCase<Unit, Unit>(ioScheduler, uiScheduler, logger, parentJob) {

    override suspend fun run(params: Unit) {
        // Any failure of the call becomes null, which the when below treats as a failed sync.
        val response = runCatching { institutionDetailsApi.getInstitutionDetails().await() }.getOrNull()
        institutionDetailsRepository.saveInstitutionDetails(
            when (response?.code) {
                // The body is decoded only for 200, as NetworkInstitutionDetails, and then
                // converted to the domain model.
                200 -> InstitutionDetailsResponse.InstitutionDetails(response.body(NetworkInstitutionDetails::class.java).toDomain())
                // Both 204 and 404 mean no details are set up; every other code counts as a
                // failure.
                204, 404 -> InstitutionDetailsResponse.NoInstitutionDetails
                else -> InstitutionDetailsResponse.FailedToGetInstitutionDetails
            }
        )
    }
}
