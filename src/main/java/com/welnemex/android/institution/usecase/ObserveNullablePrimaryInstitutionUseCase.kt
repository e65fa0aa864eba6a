/*
 * Passes on the data source's primary institution flow with its nulls, where
 * ObservePrimaryInstitutionUseCase filters them out.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import kotlinx.coroutines.flow.Flow

class ObserveNullablePrimaryInstitutionUseCase(
    private val institutionLocalDataSource: InstitutionLocalDataSource
) {
    /** Emits null while no primary institution is stored. */
    fun observe(): Flow<PrimaryInstitution?> = institutionLocalDataSource.observePrimaryInstitution()
}
