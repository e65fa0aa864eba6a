package com.welnemex.android.ach.legacy.network

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import arrow.core.toOption
import com.welnemex.android.ach.legacy.model.BatchInitiationRequest
import com.welnemex.android.ach.legacy.network.mappers.toDomain
import com.welnemex.android.ach.legacy.network.mappers.toNetwork
import com.welnemex.android.ach.legacy.usecase.BatchInitiationError
import com.welnemex.android.ach.legacy.usecase.GetAchBatchResult
import com.welnemex.android.ach.legacy.usecase.GetAchBatchesResult
import com.welnemex.android.ach.legacy.usecase.SuccessfulBatchInitiation
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.model.UserId
import io.ktor.client.HttpClient
import org.joda.time.LocalDate
import unnamed.decodeBody
import unnamed.safeGet
import unnamed.safePost

class KtorAchBatchNetworkService(
    private val client: HttpClient,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : AchBatchNetworkService {

    override suspend fun getAchBatches(userId: UserId): GetAchBatchesResult {
        val response = client.safeGet("v0/users/${userId.id}/achBatches")
        // Only 200 counts as success. Any other status, 204 included, goes to the handler and
        // yields Error without the body being read.
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return GetAchBatchesResult.Error
        }
        return response.decodeBody(NetworkAchBatches.serializer()).fold(
            { GetAchBatchesResult.Error },
            { GetAchBatchesResult.Success(it.batches.map { batch -> batch.toDomain() }, it.effectiveDates.map { date -> LocalDate.parse(date) }) },
        )
    }

    override suspend fun getAchBatch(userId: UserId, batchId: String): GetAchBatchResult {
        val response = client.safeGet("v0/users/${userId.id}/achBatches/$batchId")
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return GetAchBatchResult.Error
        }
        return response.decodeBody(NetworkAchBatchDetail.serializer()).fold(
            { GetAchBatchResult.Error },
            { GetAchBatchResult.Success(it.toDomain()) },
        )
    }

    /**
     * A 400 carries the bank's reason, which is shown; any other failure is generic.
     */
    override suspend fun initiateAchBatch(
        userId: UserId,
        batchId: String,
        request: BatchInitiationRequest,
    ): Either<BatchInitiationError, SuccessfulBatchInitiation> {
        val response = client.safePost(
            "v0/users/${userId.id}/achBatches/$batchId/initiate",
            request.toNetwork(),
            NetworkBatchInitiationRequest.serializer(),
        )
        val status = response.status.value
        // A 400 has the same body shape as a success, so it is decoded too. For example, a 500
        // goes to the handler and returns Generic, while a 400 falls through to decoding.
        if (status != 200 && status != 400) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return BatchInitiationError.Generic.left()
        }
        return response.decodeBody(NetworkBatchInitiationResponse.serializer()).fold(
            { BatchInitiationError.Generic.left() },
            {
                // On 200 the message and the confirmation number become the success, the number as
                // None when it is null. On 400 the message becomes Unsuccessful.
                if (status == 200) {
                    SuccessfulBatchInitiation(it.message, it.confirmationNumber.toOption()).right()
                } else {
                    BatchInitiationError.Unsuccessful(it.message).left()
                }
            },
        )
    }
}
