/*
 * Reads one institution from local storage by id, throwing IllegalStateException with the id in
 * its message when none is stored.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource

class GetInstitutionUseCase(
    private val institutionLocalDataSource: InstitutionLocalDataSource
) {
    suspend fun run(id: InstitutionId): Institution =
        checkNotNull(institutionLocalDataSource.getInstitution(id)) { "No institution is stored with id ${id.id}" }
}
