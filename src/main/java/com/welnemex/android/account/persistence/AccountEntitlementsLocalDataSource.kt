/*
 * Coroutine counterpart of the deprecated Rx DAO, with the same three operations and observation
 * exposed as a Flow.
 */
package com.welnemex.android.account.persistence

import com.welnemex.android.account.model.AccountEntitlements
import kotlinx.coroutines.flow.Flow

interface AccountEntitlementsLocalDataSource {

    fun observeEntitlements(): Flow<List<AccountEntitlements>>

    /**
     * Returns the current list directly, without observing later changes.
     */
    fun readEntitlements(): List<AccountEntitlements>

    fun reconcileEntitlements(entitlements: List<AccountEntitlements>)
}
