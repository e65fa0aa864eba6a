/*
 * Exposes the stored ACH entitlements as a flow taken straight from the local data source; null
 * values are passed on unchanged.
 */
package com.welnemex.android.ach.usecase

import com.welnemex.android.ach.model.AchEntitlements
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource
import kotlinx.coroutines.flow.Flow

class ObserveAchEntitlementsUseCase(
    private val achEntitlementsLocalDataSource: AchEntitlementsLocalDataSource,
) {

    fun observe(): Flow<AchEntitlements?> = achEntitlementsLocalDataSource.observeAchEntitlements()
}
