/*
 * Implements the deposit data source over a DepositDao. The DAO's observed deposit list is a
 * reactive-streams publisher turned into a Flow with asFlow, while content-change notifications
 * already arrive as a Flow and are passed through as they are.
 */
package com.welnemex.android.database.deposit

import com.welnemex.android.deposit.model.Deposit
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.deposit.persistence.DepositDao
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

/**
 * Passes every call straight to the DAO; the caller decides the thread.
 */
class SqliteDepositLocalDataSource(
    private val depositDao: DepositDao
) : DepositLocalDataSource {

    override fun observeDeposits(): Flow<List<Deposit>> = depositDao.observeDeposits().asFlow()

    override fun observeContentChanges(): Flow<Unit> = depositDao.observeContentChanges()

    /**
     * The DAO's result is turned into a nullable Deposit with orNull, so an absent deposit comes
     * back as null.
     */
    override suspend fun readDeposit(depositId: DepositId): Deposit? = depositDao.readDeposit(depositId).orNull()

    override suspend fun readDeposits(): List<Deposit> = depositDao.readDeposits()

    /**
     * The block body discards any value the DAO call returns, so the override returns Unit.
     */
    override suspend fun updateDeposit(deposit: Deposit) {
        depositDao.updateDeposit(deposit)
    }

    override suspend fun setDeposits(deposits: List<Deposit>) {
        depositDao.setDeposits(deposits)
    }
}
