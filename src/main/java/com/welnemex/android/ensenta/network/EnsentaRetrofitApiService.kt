package com.welnemex.android.ensenta.network

import arrow.core.Either

import com.welnemex.android.ensenta.api.Accounts
import com.welnemex.android.ensenta.api.Batch
import com.welnemex.android.ensenta.api.BatchItemProcessingResult
import com.welnemex.android.ensenta.api.BatchStatus
import com.welnemex.android.ensenta.api.BatchSubmissionResponse
import com.welnemex.android.ensenta.api.EnsentaApi
import com.welnemex.android.ensenta.api.NetworkError
import com.welnemex.android.ensenta.api.PostBatchItemRequestBody
import com.welnemex.android.ensenta.api.PostBatchRequestBody
import com.welnemex.android.ensenta.api.SubmitBatchRequestBody
import com.welnemex.android.ensenta.api.Transactions
import com.welnemex.android.ensenta.api.UpdateBatchItemRequestBody
import com.welnemex.android.ensenta.api.ensentaHeaderValue
import com.welnemex.android.ensenta.api.toDomain
import com.welnemex.android.ensenta.model.BatchItem
import com.welnemex.android.ensenta.model.ErrorType
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.toRequestBody
import com.welnemex.android.utils.Logs

import java.math.BigDecimal
import java.time.Clock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer

import okhttp3.ResponseBody

import okio.ByteString

import retrofit2.Response

/**
 * Keeps only the two constructor values and no mutable state, so each call's result depends on its
 * arguments, the injected EnsentaApi and baseUrl.
 */
class EnsentaRetrofitApiService(
    internal val ensentaApi: EnsentaApi,
    internal val baseUrl: String,
) : EnsentaApiService {

    /**
     * Maps the accounts endpoint. A 200 decodes Accounts into the success fields. A 403 yields
     * UserBlocked only when the error body says so. A 404 yields NotFound. Any other code, or a
     * thrown call, gives Unknown.
     */
    override suspend fun getAccounts(userId: String, clock: Clock): GetAccountsResponse {
        // The outer catch covers only the request itself, and a failure there, such as an IO
        // error, is reduced to Unknown with its exception dropped; decode failures below keep
        // theirs in Deserialization instead.
        val response = Either
            .catch { ensentaApi.getAccounts(userId, clock.ensentaHeaderValue()) }
            .fold(
                { GetAccountsResponse.Error.Unknown },
                {
                    // Only the codes listed in each branch are told apart; in this method a 401
                    // and a 500 both end in Unknown.
                    when (it.code()) {
                        200 -> {
                            Either
                                .catch {
                                    // A null body makes the !! throw, so an empty 200 ends as
                                    // Deserialization rather than Success; parse errors rethrown
                                    // by decodeTo end there too.
                                    val accounts = it.decodeTo<Accounts>()!!.toDomain()
                                    accounts
                                }
                                .fold(
                                    { GetAccountsResponse.Error.Deserialization(it) },
                                    {
                                        // Copies three fields off the mapped accounts value rather
                                        // than wrapping it whole.
                                        GetAccountsResponse.Success(
                                            accounts = it.accounts,
                                            endorsementMessage = it.endorsementMessage,
                                            limitMessages = it.limitMessages,
                                        )
                                    },
                                )
                        }
                        403 -> {
                            // For a 403, decodeTo reads errorBody because isSuccessful is false;
                            // an error body that is missing or unparsable is reported as
                            // Deserialization, not Unknown.
                            Either
                                .catch { it.decodeTo<NetworkError>()!!.toDomain() }
                                .fold(
                                    { GetAccountsResponse.Error.Deserialization(it) },
                                    {
                                        // Any other error type under 403 collapses to Unknown, and
                                        // its message is dropped.
                                        if (it.errorType == ErrorType.UserBlocked) {
                                            GetAccountsResponse.Error.UserBlocked(it.message)
                                        } else {
                                            GetAccountsResponse.Error.Unknown
                                        }
                                    },
                                )
                        }
                        // A 404 needs no body, so NotFound is returned without decoding.
                        404 -> GetAccountsResponse.Error.NotFound
                        else -> GetAccountsResponse.Error.Unknown
                    }
                },
            )
        return response
    }

    /**
     * Paging values used only by getDepositHistory, so that method always asks for page 1 at 100
     * entries per page.
     */
    companion object {
        private const val DEFAULT_PAGE = 1
        private const val DEFAULT_PER_PAGE = 100
    }

    /**
     * Creates a batch from a note and an account id. Unlike getAccounts, the failure handled here
     * is 401 with a session-timeout error type, and a 403 falls through to Unknown.
     */
    override suspend fun postBatch(
        userId: String,
        clock: Clock,
        note: String,
        ensentaAccountId: Int,
    ): PostBatchResponse {
        val response = Either
            .catch {
                // The request body is serialized inside the catch, so a serialization failure also
                // surfaces as Unknown.
                ensentaApi.postBatch(
                    userId = userId,
                    timeInUtc = clock.ensentaHeaderValue(),
                    body = PostBatchRequestBody(note, ensentaAccountId)
                        .toRequestBody(PostBatchRequestBody.serializer()),
                )
            }
            .fold(
                { PostBatchResponse.Error.Unknown },
                {
                    when (it.code()) {
                        200 -> {
                            Either
                                .catch {
                                    val batch = it.decodeTo<Batch>()!!.toDomain()
                                    batch
                                }
                                .fold(
                                    { PostBatchResponse.Error.Deserialization(it) },
                                    {
                                        PostBatchResponse.Success(
                                            batch = it,
                                        )
                                    },
                                )
                        }
                        401 -> {
                            Either
                                .catch { it.decodeTo<NetworkError>()!!.toDomain() }
                                .fold(
                                    { PostBatchResponse.Error.Deserialization(it) },
                                    {
                                        if (it.errorType == ErrorType.EnsentaSessionTimeout) {
                                            PostBatchResponse.Error.EnsentaSessionExpired
                                        } else {
                                            PostBatchResponse.Error.Unknown
                                        }
                                    },
                                )
                        }
                        404 -> PostBatchResponse.Error.NotFound
                        else -> PostBatchResponse.Error.Unknown
                    }
                },
            )
        return response
    }

    /**
     * Uploads one check item to the batch addressed by batch.id. A 201 means the server processed
     * the item and returned a result to decode. A 202 means it only accepted the item, so there is
     * nothing to decode.
     */
    override suspend fun postBatchItem(
        userId: String,
        batch: com.welnemex.android.ensenta.model.Batch,
        item: BatchItem,
        clock: Clock,
    ): PostBatchItemResponse {
        val response = Either
            .catch {
                // ByteString.of with the spread operator copies each image array before base64
                // encoding. BigDecimal.toString keeps the scale, so an amount of 12.50 is sent as
                // "12.50" rather than "12.5".
                ensentaApi.postBatchItem(
                    userId = userId,
                    batchId = batch.id,
                    body = PostBatchItemRequestBody(
                            externalId = item.itemNumber,
                            amount = item.amount.toString(),
                            checkFrontImage = ByteString.of(*item.checkFrontImageBytes).base64(),
                            checkBackImage = ByteString.of(*item.checkBackImageBytes).base64(),
                        )
                        .toRequestBody(PostBatchItemRequestBody.serializer()),
                    timeInUtc = clock.ensentaHeaderValue(),
                )
            }
            .fold(
                { PostBatchItemResponse.Error.Unknown },
                {
                    when (it.code()) {
                        // Only this method treats 201 as success; a 200 here falls to Unknown.
                        201 -> {
                            Either
                                .catch {
                                    val result =
                                        it.decodeTo<BatchItemProcessingResult>()!!.toDomain(
                                            baseUrl,
                                            userId,
                                            batch.id,
                                            item.itemNumber,
                                            clock,
                                        )
                                    result
                                }
                                .fold(
                                    { PostBatchItemResponse.Error.Deserialization(it) },
                                    {
                                        PostBatchItemResponse.SuccessfulSubmissionAndProcessing(
                                            result = it,
                                        )
                                    },
                                )
                        }
                        // A 202 body is ignored; getBatchItem decodes the same result type for a
                        // given batch id and item number.
                        202 -> PostBatchItemResponse.SuccessfulSubmission
                        401 -> {
                            Either
                                .catch { it.decodeTo<NetworkError>()!!.toDomain() }
                                .fold(
                                    { PostBatchItemResponse.Error.Deserialization(it) },
                                    {
                                        if (it.errorType == ErrorType.EnsentaSessionTimeout) {
                                            PostBatchItemResponse.Error.EnsentaSessionExpired
                                        } else {
                                            PostBatchItemResponse.Error.Unknown
                                        }
                                    },
                                )
                        }
                        404 -> PostBatchItemResponse.Error.NotFound
                        else -> PostBatchItemResponse.Error.Unknown
                    }
                },
            )
        return response
    }

    /**
     * Reads the processing result of one item. The item number is sent as externalId, matching the
     * externalId that postBatchItem fills from item.itemNumber.
     */
    override suspend fun getBatchItem(
        userId: String,
        batchId: String,
        itemNumber: Int,
        clock: Clock,
    ): GetBatchItemResponse {
        val response = Either
            .catch {
                ensentaApi.getBatchItem(
                    userId = userId,
                    batchId = batchId,
                    externalId = itemNumber,
                    timeInUtc = clock.ensentaHeaderValue(),
                )
            }
            .fold(
                { GetBatchItemResponse.Error.Unknown },
                {
                    when (it.code()) {
                        200 -> {
                            Either
                                .catch {
                                    // Success here is 200, not 201 as in postBatchItem, and the
                                    // caller's batchId string is passed to the mapper.
                                    val processingResult =
                                        it.decodeTo<BatchItemProcessingResult>()!!
                                            .toDomain(
                                                baseUrl,
                                                userId,
                                                batchId,
                                                itemNumber,
                                                clock,
                                            )
                                    processingResult
                                }
                                .fold(
                                    { GetBatchItemResponse.Error.Deserialization(it) },
                                    {
                                        GetBatchItemResponse.Success(
                                            result = it,
                                        )
                                    },
                                )
                        }
                        401 -> {
                            Either
                                .catch { it.decodeTo<NetworkError>()!!.toDomain() }
                                .fold(
                                    { GetBatchItemResponse.Error.Deserialization(it) },
                                    {
                                        if (it.errorType == ErrorType.EnsentaSessionTimeout) {
                                            GetBatchItemResponse.Error.EnsentaSessionExpired
                                        } else {
                                            GetBatchItemResponse.Error.Unknown
                                        }
                                    },
                                )
                        }
                        404 -> GetBatchItemResponse.Error.NotFound
                        else -> GetBatchItemResponse.Error.Unknown
                    }
                },
            )
        return response
    }

    /**
     * Replaces an item's amount and, optionally, its images. A null byte array becomes a null
     * image field, and whether that field is sent depends on the serializer settings.
     */
    override suspend fun updateBatchItem(
        userId: String,
        batch: com.welnemex.android.ensenta.model.Batch,
        itemNumber: Int,
        amount: BigDecimal,
        checkFrontImageBytes: ByteArray?,
        checkBackImageBytes: ByteArray?,
        clock: Clock,
    ): UpdateBatchItemResponse {
        // The body, including base64 encoding of possibly large images, is built on
        // Dispatchers.Default to keep that CPU work off the caller's dispatcher. The request and
        // the decoding run there too, because they sit inside the same block.
        return withContext(Dispatchers.Default) {
            // Unlike in the other methods, the body is built outside Either.catch, so a
            // serialization exception here propagates to the caller instead of becoming Unknown.
            val body = UpdateBatchItemRequestBody(
                    checkFrontImage = checkFrontImageBytes?.let { ByteString.of(*it).base64() },
                    checkBackImage = checkBackImageBytes?.let { ByteString.of(*it).base64() },
                    amount = amount.toString(),
                )
                .toRequestBody(UpdateBatchItemRequestBody.serializer())
            val response = Either
                .catch {
                    // Sends the update through putBatchItem and expects a 200 carrying the updated
                    // processing result.
                    ensentaApi.putBatchItem(
                        userId = userId,
                        batchId = batch.id,
                        externalId = itemNumber,
                        timeInUtc = clock.ensentaHeaderValue(),
                        body = body,
                    )
                }
                .fold(
                    { UpdateBatchItemResponse.Error.Unknown },
                    {
                        when (it.code()) {
                            200 -> {
                                Either
                                    .catch {
                                        val processingResult =
                                            it.decodeTo<BatchItemProcessingResult>()!!
                                                .toDomain(
                                                    baseUrl,
                                                    userId,
                                                    batch.id,
                                                    itemNumber,
                                                    clock,
                                                )
                                        processingResult
                                    }
                                    .fold(
                                        { UpdateBatchItemResponse.Error.Deserialization(it) },
                                        {
                                            UpdateBatchItemResponse.Success(
                                                result = it,
                                            )
                                        },
                                    )
                            }
                            401 -> {
                                Either
                                    .catch { it.decodeTo<NetworkError>()!!.toDomain() }
                                    .fold(
                                        { UpdateBatchItemResponse.Error.Deserialization(it) },
                                        {
                                            if (it.errorType == ErrorType.EnsentaSessionTimeout) {
                                                UpdateBatchItemResponse.Error.EnsentaSessionExpired
                                            } else {
                                                UpdateBatchItemResponse.Error.Unknown
                                            }
                                        },
                                    )
                            }
                            404 -> UpdateBatchItemResponse.Error.NotFound
                            else -> UpdateBatchItemResponse.Error.Unknown
                        }
                    },
                )
            response
        }
    }

    /**
     * A successful delete returns no body, so a 204 maps straight to Success; a 200 would fall to
     * Unknown.
     */
    override suspend fun deleteBatchItem(
        userId: String,
        batchId: String,
        itemNumber: Int,
        clock: Clock,
    ): DeleteBatchItemResponse {
        val response = Either
            .catch {
                ensentaApi.deleteBatchItem(
                    userId = userId,
                    batchId = batchId,
                    externalId = itemNumber,
                    timeInUtc = clock.ensentaHeaderValue(),
                )
            }
            .fold(
                { DeleteBatchItemResponse.Error.Unknown },
                {
                    when (it.code()) {
                        204 -> DeleteBatchItemResponse.Success
                        401 -> {
                            Either
                                .catch { it.decodeTo<NetworkError>()!!.toDomain() }
                                .fold(
                                    { DeleteBatchItemResponse.Error.Deserialization(it) },
                                    {
                                        if (it.errorType == ErrorType.EnsentaSessionTimeout) {
                                            DeleteBatchItemResponse.Error.EnsentaSessionExpired
                                        } else {
                                            DeleteBatchItemResponse.Error.Unknown
                                        }
                                    },
                                )
                        }
                        404 -> DeleteBatchItemResponse.Error.NotFound
                        else -> DeleteBatchItemResponse.Error.Unknown
                    }
                },
            )
        return response
    }

    /**
     * Submits the batch with the item numbers the caller lists as processed; the list is sent as
     * given, including when it is empty.
     */
    override suspend fun submitBatch(
        userId: String,
        batch: com.welnemex.android.ensenta.model.Batch,
        processedItemNumbers: List<Int>,
        clock: Clock,
    ): SubmitBatchResponse {
        val response = Either
            .catch {
                ensentaApi.submitBatch(
                    userId = userId,
                    batchId = batch.id,
                    timeInUtc = clock.ensentaHeaderValue(),
                    body = SubmitBatchRequestBody(processedItemNumbers)
                        .toRequestBody(SubmitBatchRequestBody.serializer()),
                )
            }
            .fold(
                { SubmitBatchResponse.Error.Unknown },
                {
                    when (it.code()) {
                        200 -> {
                            Either
                                .catch {
                                    val submission =
                                        it.decodeTo<BatchSubmissionResponse>()!!.toDomain()
                                    submission
                                }
                                .fold(
                                    { SubmitBatchResponse.Error.Deserialization(it) },
                                    {
                                        SubmitBatchResponse.Success(
                                            submissionResponse = it,
                                        )
                                    },
                                )
                        }
                        // Only submitBatch handles 400. A limit-exceeded error type becomes
                        // LimitExceeded carrying the server message, and any other 400 becomes
                        // Unknown.
                        400 -> {
                            Either
                                .catch { it.decodeTo<NetworkError>()!!.toDomain() }
                                .fold(
                                    { SubmitBatchResponse.Error.Deserialization(it) },
                                    {
                                        if (it.errorType == ErrorType.EnsentaLimitExceeded) {
                                            SubmitBatchResponse.Error.LimitExceeded(it.message)
                                        } else {
                                            SubmitBatchResponse.Error.Unknown
                                        }
                                    },
                                )
                        }
                        401 -> {
                            Either
                                .catch { it.decodeTo<NetworkError>()!!.toDomain() }
                                .fold(
                                    { SubmitBatchResponse.Error.Deserialization(it) },
                                    {
                                        if (it.errorType == ErrorType.EnsentaSessionTimeout) {
                                            SubmitBatchResponse.Error.EnsentaSessionExpired
                                        } else {
                                            SubmitBatchResponse.Error.Unknown
                                        }
                                    },
                                )
                        }
                        404 -> SubmitBatchResponse.Error.NotFound
                        else -> SubmitBatchResponse.Error.Unknown
                    }
                },
            )
        return response
    }

    /**
     * Fetches the batch and returns only its processed item numbers, which have the same List of
     * Int shape that submitBatch sends.
     */
    override suspend fun getBatchStatus(
        userId: String,
        batchId: String,
        clock: Clock,
    ): GetBatchStatusResponse {
        val response = Either
            .catch { ensentaApi.getBatch(userId, batchId, clock.ensentaHeaderValue()) }
            .fold(
                { GetBatchStatusResponse.Error.Unknown },
                {
                    when (it.code()) {
                        200 -> {
                            Either
                                .catch {
                                    val status = it.decodeTo<BatchStatus>()!!
                                    status
                                }
                                .fold(
                                    { GetBatchStatusResponse.Error.Deserialization(it) },
                                    {
                                        GetBatchStatusResponse.Success(
                                            processedItemNumbers = it.processedItemNumbers,
                                        )
                                    },
                                )
                        }
                        401 -> {
                            Either
                                .catch { it.decodeTo<NetworkError>()!!.toDomain() }
                                .fold(
                                    { GetBatchStatusResponse.Error.Deserialization(it) },
                                    {
                                        if (it.errorType == ErrorType.EnsentaSessionTimeout) {
                                            GetBatchStatusResponse.Error.EnsentaSessionExpired
                                        } else {
                                            GetBatchStatusResponse.Error.Unknown
                                        }
                                    },
                                )
                        }
                        404 -> GetBatchStatusResponse.Error.NotFound
                        else -> GetBatchStatusResponse.Error.Unknown
                    }
                },
            )
        return response
    }

    /**
     * Loads the transaction list. This method has no 401 branch, so a session timeout reaches the
     * else branch and is reported as Unknown, not EnsentaSessionExpired.
     */
    override suspend fun getDepositHistory(
        userId: String,
        clock: Clock,
    ): GetDepositHistoryResponse {
        val response = Either
            .catch {
                // Sends the companion paging constants, so a single call covers only the first
                // page.
                ensentaApi.getTransactions(
                    userId = userId,
                    timeInUtc = clock.ensentaHeaderValue(),
                    page = DEFAULT_PAGE,
                    perPage = DEFAULT_PER_PAGE,
                )
            }
            .fold(
                { GetDepositHistoryResponse.Error.Unknown },
                {
                    when (it.code()) {
                        200 -> {
                            Either
                                .catch {
                                    // The mapper also receives a value from
                                    // EnsentaApi.timeZoneHeader, computed from a fresh
                                    // ensentaHeaderValue call on the same clock at decode time
                                    // rather than reused from the request.
                                    val history =
                                        it.decodeTo<Transactions>()!!
                                            .toDomain(
                                                baseUrl,
                                                userId,
                                                EnsentaApi.timeZoneHeader(
                                                    clock.ensentaHeaderValue(),
                                                ),
                                            )
                                    history
                                }
                                .fold(
                                    { GetDepositHistoryResponse.Error.Deserialization(it) },
                                    {
                                        GetDepositHistoryResponse.Success(
                                            depositHistory = it,
                                        )
                                    },
                                )
                        }
                        404 -> GetDepositHistoryResponse.Error.NotFound
                        else -> GetDepositHistoryResponse.Error.Unknown
                    }
                },
            )
        return response
    }
}

// Decodes the body, or the error body for unsuccessful responses; decoding failures are reported and rethrown.
private inline fun <reified T> Response<ResponseBody>.decodeTo(): T? {
    // The reified T lets serializer<T>() find the kotlinx.serialization strategy at each call
    // site, so one helper serves every response type above; null is returned only when there is no
    // body.
    val strategy = serializer<T>()
    // All decoding shares one Json instance, so the handling of unknown keys and defaults follows
    // its configuration.
    val json = WelnemexJsonBuilder.sharedJson
    return try {
        // The choice follows isSuccessful, which is true for 2xx codes: 200, 201 and the other
        // success codes read body(), while 400, 401 and 403 read errorBody().
        val bodyString = if (isSuccessful) {
            // string() consumes the body, so a response can be decoded only once; each branch
            // above calls decodeTo at most once per response.
            body()?.string()
        } else {
            errorBody()?.string()
        }
        // A null body yields null without decoding, and the callers turn that null into an
        // exception with !!.
        bodyString?.let { json.decodeFromString(strategy, it) }
    } catch (e: Throwable) {
        // The exception is reported and then rethrown unchanged, so the caller's Either.catch
        // still sees it and returns Deserialization.
        Logs.reportException(e)
        throw e
    }
}
