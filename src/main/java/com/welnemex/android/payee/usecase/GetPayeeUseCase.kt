package com.welnemex.android.payee.usecase

import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import kotlinx.coroutines.flow.first

class GetPayeeUseCase(
    private val payeeLocalDataSource: PayeeLocalDataSource,
) {
    /** The stored payee, or null when none has the id. */
    suspend fun run(payeeId: PayeeId): Payee? = payeeLocalDataSource.observePayee(payeeId).first()
}
