/*
 * Reads and writes stored deposits. observeDeposits streams the list as an RxJava Flowable,
 * observeContentChanges signals changes as a coroutine Flow, and readDeposit returns an arrow
 * Option.
 */
package com.welnemex.android.deposit.persistence

import arrow.core.Option
import com.welnemex.android.deposit.model.Deposit
import com.welnemex.android.deposit.model.DepositId
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

/**
 * Stored deposits, keyed by their welnemex id.
 */
interface DepositDao {
    fun observeDeposits(): Flowable<List<Deposit>>
    fun observeContentChanges(): Flow<Unit>
    fun readDeposit(depositId: DepositId): Option<Deposit>
    fun readDeposits(): List<Deposit>
    fun updateDeposit(deposit: Deposit)
    fun setDeposits(deposits: List<Deposit>)
}
