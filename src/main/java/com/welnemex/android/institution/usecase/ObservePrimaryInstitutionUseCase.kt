package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class ObservePrimaryInstitutionUseCase(
    private val institutionLocalDataSource: InstitutionLocalDataSource
) {
    /**
     * Emits nothing while no primary institution is stored, then each stored value.
     */
    fun observe(): Flow<PrimaryInstitution> =
        institutionLocalDataSource.observePrimaryInstitution().filterNotNull()
}
