/*
 * Gives the locally stored institutions either once, through the suspending run, or as the data
 * source's flow from observe.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import kotlinx.coroutines.flow.Flow

class GetInstitutionsUseCase(
    private val institutionLocalDataSource: InstitutionLocalDataSource
) {
    suspend fun run(): List<Institution> = institutionLocalDataSource.getInstitutions()

    fun observe(): Flow<List<Institution>> = institutionLocalDataSource.observeInstitutions()
}
