/*
 * Supplies the current institution's id to callers that suspend for it.
 */
package com.welnemex.conversations.common.persistence

import com.welnemex.conversations.institution.model.InstitutionId

interface InstitutionDataSource {
    suspend fun getInstitutionId(): InstitutionId
}
