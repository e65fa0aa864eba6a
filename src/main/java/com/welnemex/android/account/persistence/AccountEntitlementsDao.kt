/*
 * Rx-based persistence contract for account entitlements, marked deprecated in favour of the
 * Flow-based local data source.
 */
package com.welnemex.android.account.persistence

import com.welnemex.android.account.model.AccountEntitlements
import io.reactivex.Flowable

@Deprecated("Use AccountEntitlementsLocalDataSource.kt")
interface AccountEntitlementsDao {

    /**
     * Streams the stored entitlement list as a Flowable.
     */
    fun observeEntitlements(): Flowable<List<AccountEntitlements>>

    fun readEntitlements(): List<AccountEntitlements>

    fun reconcileEntitlements(entitlements: List<AccountEntitlements>)
}
