/*
 * Adapts PayeeDao, which observes through RxJava Flowables, to the coroutine-based
 * PayeeLocalDataSource. asFlow from kotlinx-coroutines-reactive turns each Flowable into a Flow.
 * observePayee also passes its Flow of Option values to ObservePayeeFlow, which returns the
 * Flow<Payee?> the interface declares.
 */
package com.welnemex.android.database.payee

import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.persistence.PayeeDao
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

/**
 * Passes every call straight to the DAO; the caller decides the thread.
 */
class SqlitePayeeLocalDataSource(
    private val payeeDao: PayeeDao,
) : PayeeLocalDataSource {

    override suspend fun readPayees(): List<Payee> = payeeDao.readPayees()

    override fun observePayees(): Flow<List<Payee>> = payeeDao.observePayees().asFlow()

    override fun observePayee(payeeId: PayeeId): Flow<Payee?> = ObservePayeeFlow(payeeDao.observePayee(payeeId).asFlow())

    override suspend fun updatePayee(payee: Payee) {
        payeeDao.updatePayee(payee)
    }

    override suspend fun reconcilePayees(payees: List<Payee>) {
        payeeDao.reconcilePayees(payees)
    }

    override suspend fun deletePayee(payeeId: PayeeId) {
        payeeDao.deletePayee(payeeId)
    }
}
