/*
 * Declares stored-deposit access for coroutine callers: the one-shot reads and the writes suspend,
 * both observers return Flows, and readDeposit's result is nullable.
 */
package com.welnemex.android.deposit.persistence

import com.welnemex.android.deposit.model.Deposit
import com.welnemex.android.deposit.model.DepositId
import kotlinx.coroutines.flow.Flow

/**
 * The user's deposits as stored on the device.
 */
interface DepositLocalDataSource {
    fun observeDeposits(): Flow<List<Deposit>>
    fun observeContentChanges(): Flow<Unit>
    suspend fun readDeposit(depositId: DepositId): Deposit?
    suspend fun readDeposits(): List<Deposit>
    suspend fun updateDeposit(deposit: Deposit)
    suspend fun setDeposits(deposits: List<Deposit>)
}
