/*
 * Local store of ACH entitlements: writing is a suspending call, and reading is a Flow whose
 * values may be null.
 */
package com.welnemex.android.ach.persistence

import com.welnemex.android.ach.model.AchEntitlements
import kotlinx.coroutines.flow.Flow

interface AchEntitlementsLocalDataSource {

    suspend fun setAchEntitlements(achEntitlements: AchEntitlements)

    fun observeAchEntitlements(): Flow<AchEntitlements?>
}
