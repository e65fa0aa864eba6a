/*
 * Adapts InstitutionDao to the InstitutionLocalDataSource interface by handing every call straight
 * to the DAO and returning its result unchanged. The observe methods return Flows that the DAO
 * produces. The get methods are suspend one-shot reads. The update and delete methods are suspend
 * writes, except the primary-id change.
 */
package com.welnemex.android.database.institution

import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.InstitutionDao
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class SqliteInstitutionLocalDataSource(
    val institutionDao: InstitutionDao,
) : InstitutionLocalDataSource {

    override fun observeContentChanges(): Flow<Unit> =
        institutionDao.observeContentChanges()

    override fun observePrimaryInstitution(): Flow<PrimaryInstitution?> =
        institutionDao.flowPrimaryInstitution()

    /**
     * The DAO returns a Reactive Streams publisher here, so asFlow bridges it into a Flow; the
     * other observers already get a Flow from the DAO and pass it through as is.
     */
    override fun observeInstitutions(): Flow<List<Institution>> =
        institutionDao.observeInstitutions().asFlow()

    override fun observeInstitution(id: InstitutionId): Flow<Institution?> =
        institutionDao.observeInstitution(id)

    override suspend fun getInstitution(id: InstitutionId): Institution? =
        institutionDao.readInstitution(id)

    override suspend fun getPrimaryInstitution(): PrimaryInstitution? =
        institutionDao.readPrimaryInstitution()

    override suspend fun getInstitutions(): List<Institution> =
        institutionDao.readInstitutions()

    override suspend fun updatePrimaryInstitution(primaryInstitution: PrimaryInstitution) =
        institutionDao.updatePrimaryInstitution(primaryInstitution)

    override suspend fun updateInstitution(institution: Institution) =
        institutionDao.updateInstitution(institution)

    override suspend fun deleteInstitutionById(id: InstitutionId) =
        institutionDao.deleteInstitutionById(id)

    /**
     * Unlike the other writes this one is not suspend, so the DAO call runs synchronously on
     * whichever thread invokes it.
     */
    override fun changePrimaryInstitutionId(id: InstitutionId) =
        institutionDao.changePrimaryInstitutionId(id)
}
