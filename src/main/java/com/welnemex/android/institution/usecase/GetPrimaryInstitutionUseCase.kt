/*
 * Reads the stored primary institution once, throwing IllegalStateException when none is stored.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource

class GetPrimaryInstitutionUseCase(
    private val institutionLocalDataSource: InstitutionLocalDataSource
) {
    suspend fun run(): PrimaryInstitution =
        checkNotNull(institutionLocalDataSource.getPrimaryInstitution()) { "No primary institution is stored" }
}
