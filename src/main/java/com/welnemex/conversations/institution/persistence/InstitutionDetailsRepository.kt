package com.welnemex.conversations.institution.persistence

import com.welnemex.conversations.institution.usecase.InstitutionDetailsResponse
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * Holds the last institution details answer in memory; observers get it as soon as a sync stored one.
 */
class InstitutionDetailsRepository {
    private val details = BehaviorProcessor.create<InstitutionDetailsResponse>()

    fun observeInstitutionDetails(): Flowable<InstitutionDetailsResponse> = details

    fun saveInstitutionDetails(response: InstitutionDetailsResponse) {
        details.onNext(response)
    }
}
