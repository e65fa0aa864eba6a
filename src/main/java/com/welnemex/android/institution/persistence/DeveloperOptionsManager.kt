/*
 * Exposes developer toggles as mutable Boolean properties; only developer options and the
 * add-institution flow also have observable Flow streams.
 */
package com.welnemex.android.institution.persistence

import kotlinx.coroutines.flow.Flow

interface DeveloperOptionsManager {
    fun observeDeveloperOptionsEnabled(): Flow<Boolean>
    fun observeAddInstitutionFlowEnabled(): Flow<Boolean>

    var developerOptionsEnabled: Boolean
    var achBatchListEnabled: Boolean
    var addYourFiToAddAccount: Boolean
    var welnemexBizUserManagement: Boolean
    var addInstitutionFlow: Boolean
}
