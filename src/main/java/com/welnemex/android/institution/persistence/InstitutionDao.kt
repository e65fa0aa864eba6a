/*
 * Declares institution storage with no suspending methods, covering both the primary institution
 * and all institutions, and mixing coroutine Flow streams with one RxJava Flowable.
 */
package com.welnemex.android.institution.persistence

import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.PrimaryInstitution
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Deprecated("This DAO will be replaced with Room, do not use InstitutionDao directly in the use cases, instead use the abstraction InstitutionLocalDataSource", replaceWith = ReplaceWith("InstitutionLocalDataSource"))
interface InstitutionDao {

    fun flowPrimaryInstitution(): Flow<PrimaryInstitution?>

    fun readPrimaryInstitution(): PrimaryInstitution?

    fun updatePrimaryInstitution(institution: PrimaryInstitution)

    fun readInstitutions(): List<Institution>

    fun updateInstitution(institution: Institution)

    /**
     * Emits Unit with no payload, so observers must re-read whatever data they need.
     */
    fun observeContentChanges(): Flow<Unit>

    /**
     * This returns null when nothing matches the id, as observeInstitution emits null once the
     * institution is gone.
     */
    fun readInstitution(id: InstitutionId): Institution?

    fun observeInstitution(id: InstitutionId): Flow<Institution?>

    /**
     * The only RxJava stream here; every other stream returns a coroutine Flow.
     */
    fun observeInstitutions(): Flowable<List<Institution>>

    fun deleteInstitutionById(id: InstitutionId)

    /**
     * Takes only an id, unlike updatePrimaryInstitution, which takes a full PrimaryInstitution.
     */
    fun changePrimaryInstitutionId(id: InstitutionId)
}
