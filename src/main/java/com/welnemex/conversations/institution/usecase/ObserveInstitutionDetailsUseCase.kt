/*
 * Runs as a one-shot use case that suspends until the repository's processor holds a response,
 * then returns it.
 */
package com.welnemex.conversations.institution.usecase

import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.institution.persistence.InstitutionDetailsRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.reactive.awaitFirst

/**
 * Gives the stored institution details, waiting for a sync when none is stored yet.
 */
class ObserveInstitutionDetailsUseCase(
    private val institutionDetailsRepository: InstitutionDetailsRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job,
) : SingleUseCase<Unit, InstitutionDetailsResponse>(ioScheduler, uiScheduler, logger, parentJob) {

    /**
     * awaitFirst takes the first item, and the BehaviorProcessor replays its latest value, so this
     * is the stored response when one exists and otherwise the next one saved.
     */
    override suspend fun run(params: Unit): InstitutionDetailsResponse =
        institutionDetailsRepository.observeInstitutionDetails().awaitFirst()
}
