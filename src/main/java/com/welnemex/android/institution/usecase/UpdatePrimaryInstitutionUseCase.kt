/*
 * Hands a new primary institution to the same local data source that
 * RequirePrimaryInstitutionUseCase reads and observes, suspending until that write call returns.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource

class UpdatePrimaryInstitutionUseCase(
        val institutionLocalDataSource: InstitutionLocalDataSource
) {
    suspend fun run(primaryInstitution: PrimaryInstitution) {
        institutionLocalDataSource.updatePrimaryInstitution(primaryInstitution)
    }
}
