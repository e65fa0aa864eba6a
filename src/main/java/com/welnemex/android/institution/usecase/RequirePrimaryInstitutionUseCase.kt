/*
 * Reads the primary institution from local storage, either once through run or as a stream through
 * observe. Both paths turn a missing institution into an IllegalStateException instead of
 * returning null.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RequirePrimaryInstitutionUseCase(
        private val institutionLocalDataSource: InstitutionLocalDataSource
) {
    suspend fun run(): PrimaryInstitution {
        return institutionLocalDataSource
                .getPrimaryInstitution()
                .orThrowRequiredInstitutionError()
    }

    fun observe(): Flow<PrimaryInstitution> {
        return institutionLocalDataSource
                .observePrimaryInstitution()
                .map { it.orThrowRequiredInstitutionError() }
    }

    private fun PrimaryInstitution?.orThrowRequiredInstitutionError() : PrimaryInstitution =
            checkNotNull(this) { "A primary institution doesn't exist but is required" }
}
