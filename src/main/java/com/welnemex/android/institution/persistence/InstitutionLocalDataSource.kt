/*
 * Declares the coroutine-facing store for institutions: writes and one-off reads suspend, while
 * observe methods return Flow, including the list InstitutionDao offers as a Flowable.
 */
package com.welnemex.android.institution.persistence

import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.PrimaryInstitution
import kotlinx.coroutines.flow.Flow

/**
 * Local data source for [Institution] objects
 */
interface InstitutionLocalDataSource {

    fun observePrimaryInstitution(): Flow<PrimaryInstitution?>

    suspend fun getPrimaryInstitution(): PrimaryInstitution?

    suspend fun updatePrimaryInstitution(primaryInstitution: PrimaryInstitution)

    suspend fun getInstitutions(): List<Institution>

    suspend fun getInstitution(id: InstitutionId): Institution?

    suspend fun updateInstitution(institution: Institution)

    /**
     * Emits Unit with no payload, so collectors re-read institutions after each emission.
     */
    fun observeContentChanges(): Flow<Unit>

    /**
     * Emits null once no institution has the id (after it was removed).
     */
    fun observeInstitution(id: InstitutionId): Flow<Institution?>

    fun observeInstitutions(): Flow<List<Institution>>

    suspend fun deleteInstitutionById(id: InstitutionId)

    /**
     * The only write here that does not suspend, so it can be called outside a coroutine.
     */
    fun changePrimaryInstitutionId(id: InstitutionId)
}
