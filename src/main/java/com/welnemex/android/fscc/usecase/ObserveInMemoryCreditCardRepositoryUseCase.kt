/*
 * Passes an account id straight to the in-memory credit card details repository and returns its
 * flow, whose value is null, NonFsccAccount on the left, or CreditCardDetails on the right.
 */
package com.welnemex.android.fscc.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.fscc.model.CreditCardDetails
import com.welnemex.android.fscc.persistence.InMemoryCreditCardDetailsRepository
import com.welnemex.android.fscc.persistence.NonFsccAccount
import kotlinx.coroutines.flow.Flow

class ObserveInMemoryCreditCardRepositoryUseCase(private val cache: InMemoryCreditCardDetailsRepository) {
    fun observe(accountId: AccountId): Flow<Either<NonFsccAccount, CreditCardDetails>?> {
        return cache.observeInMemoryCache(accountId)
    }
}
