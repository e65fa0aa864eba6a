/*
 * Local payee store for coroutines: reads and writes suspend, while observePayees and observePayee
 * return flows of the stored list or of one payee.
 */
package com.welnemex.android.payee.persistence

import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeId
import kotlinx.coroutines.flow.Flow

interface PayeeLocalDataSource {
    suspend fun readPayees(): List<Payee>

    fun observePayees(): Flow<List<Payee>>

    /** Emits null while no payee has the id. */
    fun observePayee(payeeId: PayeeId): Flow<Payee?>

    suspend fun updatePayee(payee: Payee)

    suspend fun reconcilePayees(payees: List<Payee>)

    suspend fun deletePayee(payeeId: PayeeId)
}
