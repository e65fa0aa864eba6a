/*
 * Fetches the check images of one transaction for the current user, maps them to domain images and
 * stores the outcome in TransactionImagesCache before returning it. run resolves the user id,
 * awaits the API response and maps its HTTP code to either a Right image list or a
 * TransactionImageCheckError. The cache is then written in both cases and receives null from
 * orNull on any error.
 */
package com.welnemex.android.transaction.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.TransactionImageCheckError
import com.welnemex.android.transaction.network.NetworkTransactionCheckImages
import com.welnemex.android.transaction.network.TransactionApi
import com.welnemex.android.transaction.network.mappers.toDomain
import com.welnemex.android.transaction.persistence.TransactionImagesCache
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Retrieve all images for a cheque
 */
class GetProviderCheckImagesUseCase(
    private val api: TransactionApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val transactionImagesCache: TransactionImagesCache,
    dispatchers: DispatcherProvider
) : SingleUseCase<GetProviderCheckImagesUseCase.Params, Either<TransactionImageCheckError, List<ProviderImage>>>(dispatchers) {

    /**
     * Both ids go to the API as their raw id values, and the account id is also passed to the
     * mapper.
     */
    data class Params(val accountId: AccountId,
                      val transactionId: TransactionId)

    override suspend fun run(params: Params): Either<TransactionImageCheckError, List<ProviderImage>> {
        val userId = requireCurrentUserUseCase.run().welnemexId
        val placeholder = api.getTransactionCheckImageIds(userId, params.accountId.id, params.transactionId.id)
        val response = placeholder.await()

        val returnValue = when (response.code) {
            200 -> {
                // Either.catch turns an exception from reading the body into a Left, so a
                // malformed 200 body yields GenericError instead of throwing; images are mapped
                // with the user and account ids.
                val body = Either.catch { response.body(NetworkTransactionCheckImages::class.java) }
                    .map { it.checkImages.toDomain(userId, params.accountId.id) }

                when (body) {
                    is Either.Right -> body.value.right()
                    else -> TransactionImageCheckError.GenericError.left()
                }
            }
            // Only 404 gets its own error; every other non-200 code, other 2xx codes included,
            // falls to GenericError.
            404 -> {
                TransactionImageCheckError.TransactionNotFound.left()
            }
            else -> {
                TransactionImageCheckError.GenericError.left()
            }
        }
        //update the image cache
        transactionImagesCache.updateImages(params.transactionId, returnValue.orNull())
        return returnValue
    }
}
