/*
 * Hands back local storage's flow for one payee and never calls bill pay, so it shows only what
 * syncs and edits have stored.
 */
package com.welnemex.android.payee.usecase

import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import kotlinx.coroutines.flow.Flow

class ObservePayeeUseCase(
    private val payeeLocalDataSource: PayeeLocalDataSource,
) {
    /** Emits null while no payee has the id. */
    fun observe(payeeId: PayeeId): Flow<Payee?> = payeeLocalDataSource.observePayee(payeeId)
}
