/*
 * Adapts an AccountEntitlementsDao to the AccountEntitlementsLocalDataSource interface, changing
 * only the type of the observe stream.
 */
package com.welnemex.android.database.account

import com.welnemex.android.account.model.AccountEntitlements
import com.welnemex.android.account.persistence.AccountEntitlementsDao
import com.welnemex.android.account.persistence.AccountEntitlementsLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

/**
 * Passes every call straight to the DAO; the caller decides the thread.
 */
class SqliteAccountEntitlementsLocalDataSource(
    private val accountEntitlementsDao: AccountEntitlementsDao
) : AccountEntitlementsLocalDataSource {

    /**
     * asFlow turns the RxJava Flowable into a coroutine Flow: collecting subscribes to the
     * Flowable, and cancelling the collection cancels that subscription.
     */
    override fun observeEntitlements(): Flow<List<AccountEntitlements>> =
        accountEntitlementsDao.observeEntitlements().asFlow()

    override fun readEntitlements(): List<AccountEntitlements> = accountEntitlementsDao.readEntitlements()

    /**
     * Returns whatever the DAO's reconcile returns; any exception from its transaction reaches the
     * caller unchanged.
     */
    override fun reconcileEntitlements(entitlements: List<AccountEntitlements>) =
        accountEntitlementsDao.reconcileEntitlements(entitlements)
}
