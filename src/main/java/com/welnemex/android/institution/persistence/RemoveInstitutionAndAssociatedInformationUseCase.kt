package com.welnemex.android.institution.persistence

import com.welnemex.android.institution.model.InstitutionId

/** Removes an institution together with its accounts and everything stored for them. */
interface RemoveInstitutionAndAssociatedInformationUseCase {
    suspend fun run(institutionId: InstitutionId)
}
