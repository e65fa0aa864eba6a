/*
 * Declares the suspending network calls that read one page of an account's transactions and edit a
 * single transaction. Both calls return Either with the single Error object as the failure value.
 */
package com.welnemex.android.transaction.network

import arrow.core.Either

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImageId
import com.welnemex.android.user.model.UserId

interface TransactionNetworkService {
    object Error

    suspend fun getPagedTransactionsForAccount(
        userId: UserId,
        accountId: AccountId,
        limit: Int,
        offset: Int,
    ): Either<Error, PagedTransactions>

    /**
     * imageToUpload may be null, in which case only imageIdsToKeep, note and tags are passed.
     */
    suspend fun editTransaction(
        userId: UserId,
        accountId: AccountId,
        transactionId: TransactionId,
        note: String,
        tags: List<String>,
        imageIdsToKeep: List<UserImageId>,
        imageToUpload: ImageUpload?,
    ): Either<Error, TransactionEdited>
}
