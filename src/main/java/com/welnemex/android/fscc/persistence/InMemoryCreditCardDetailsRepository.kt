/*
 * Keeps card details per account in memory as a state flow of an immutable map, so reads and
 * observers see the latest snapshot.
 */
package com.welnemex.android.fscc.persistence

import arrow.core.Either

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.fscc.model.CreditCardDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class InMemoryCreditCardDetailsRepository {

    private val cacheFlow =
        MutableStateFlow<Map<AccountId, Either<NonFsccAccount, CreditCardDetails>>>(emptyMap())

    @Synchronized
    fun putCreditCardAccountDetails(
        accountId: AccountId,
        details: Either<NonFsccAccount, CreditCardDetails>
    ) {
        // Adding with + builds a new map, and a repeated accountId overwrites its earlier entry.
        cacheFlow.update { it + (accountId to details) }
    }

    /**
     * Null means nothing is stored yet, unlike Left NonFsccAccount, which records that the account
     * is not FSCC.
     */
    @Synchronized
    fun getCreditCardAccountDetails(
        accountId: AccountId
    ): Either<NonFsccAccount, CreditCardDetails>? =
        cacheFlow.value[accountId]

    fun observeInMemoryCache(accountId: AccountId): Flow<Either<NonFsccAccount, CreditCardDetails>?> =
        cacheFlow.map { it[accountId] }
}
