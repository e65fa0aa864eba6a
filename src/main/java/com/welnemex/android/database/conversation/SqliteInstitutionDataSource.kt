/*
 * Supplies the id of the primary institution stored locally, converted to the conversations
 * module's InstitutionId type.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.conversations.common.persistence.InstitutionDataSource
import com.welnemex.conversations.institution.model.InstitutionId

class SqliteInstitutionDataSource(
    val institutionLocalDataSource: InstitutionLocalDataSource
) : InstitutionDataSource {

    override suspend fun getInstitutionId(): InstitutionId {
        // Throws IllegalStateException with this message when no primary institution is stored.
        // Otherwise the stored institution's raw id is copied into a new InstitutionId.
        val institution = checkNotNull(institutionLocalDataSource.getPrimaryInstitution()) { "No primary institution found" }
        return InstitutionId(id = institution.id.id)
    }

}
