/*
 * Implements the ACH network service over a Ktor HttpClient: each method builds a path from the
 * private Endpoints object, joins it to the base URL, sends a GET or a PATCH, and turns the
 * response into an Arrow Either. The read methods share one sequence: transport exceptions other
 * than cancellation become a failure response, any status other than 200 is passed to the shared
 * DefaultApiErrorHandler and returned as a Left, and a 200 body is parsed with the shared Json
 * instance, with decoding errors logged and mapped to that method's error type. Several read
 * methods also reject an empty result. The two batch updates share one PATCH path and differ in
 * their payload and in which status counts as success.
 */
package com.welnemex.android.ach

import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right
import com.welnemex.android.ach.model.AchBatchHistoryEventId
import com.welnemex.android.ach.model.AchBatchId
import com.welnemex.android.ach.model.AchCompany
import com.welnemex.android.ach.model.AchCompanyDetailsId
import com.welnemex.android.ach.model.AchEntitlements
import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.android.ach.model.AchSecCode
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.network.ActiveAchBatchPagingResult
import com.welnemex.android.ach.network.ActiveAchBatchRecipientsPagingResult
import com.welnemex.android.ach.network.HistoricalAchBatchPagingResult
import com.welnemex.android.ach.network.HistoricalAchBatchRecipientsPagingResult
import com.welnemex.android.ach.network.InitiateAchBatchRequest
import com.welnemex.android.ach.network.InitiateAchBatchSuccess
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.failureReason
import com.welnemex.android.utils.datetime.toLocalDate
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import unnamed.NetworkFailureHttpResponse
import unnamed.failureReason
import unnamed.logDeserializationErrorIfAny
import unnamed.safePatch

/**
 * Holds no mutable state of its own beyond the two constructor dependencies. Every status a method
 * doesn't map itself is passed to defaultApiErrorHandler before the Left is returned.
 */
class KtorAchNetworkService(
    private val client: HttpClient,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : AchNetworkService {
    /**
     * This is the only read method whose error carries a reason. A failed status and a decoding
     * exception both become a SyncError built from failureReason, while the other read methods
     * reduce every failure to the single Error object.
     */
    override suspend fun getAchEntitlements(
        userId: UserId,
    ): Either<AchNetworkService.SyncError, AchEntitlements> {
        val endpoint = Endpoints.getAchEntitlements(userId)
        // The base URL is read on every call rather than stored in the instance.
        val welnemexUrl = ApiServiceVariables.welnemexUrl
        // Transport failures are wrapped in a response so they go through the regular error path.
        val response: HttpResponse =
            try {
                client.get(welnemexUrl + endpoint)
            } catch (e: Exception) {
                // Cancellation is rethrown so a cancelled coroutine stays cancelled; wrapping it
                // in a failure response would make the caller treat cancellation as a network
                // error.
                if (e is CancellationException) throw e
                NetworkFailureHttpResponse(e)
            }
        // Only exactly 200 counts as success. Any other status, including other 2xx codes, reaches
        // the error handler and is returned as a Left before the body is read.
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            // The reason comes from the response itself, so both wrapped transport failures and
            // HTTP errors give a SyncError with a reason.
            return AchNetworkService.SyncError(response.failureReason()).left()
        }
        val serializer = NetworkAchEntitlements.serializer()
        // One shared Json instance decodes every response in this class, so a change to its
        // configuration affects all of them.
        val json = WelnemexJsonBuilder.sharedJson
        val achEntitlements =
            Either.catch {
                json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText()))
            }
        // Called only for its side effect; its result is ignored, and achEntitlements is returned
        // as it was.
        achEntitlements.logDeserializationErrorIfAny()
        return achEntitlements
            .mapLeft { throwable ->
                AchNetworkService.SyncError(throwable.failureReason())
            }
            .map { networkAchEntitlements ->
                networkAchEntitlements.toDomain()
            }
    }

    /**
     * Offset and limit go to the server unchanged as query parameters, and no check is made here
     * on their values. Every failure, whether HTTP or decoding, collapses to the single Error
     * object.
     */
    override suspend fun getActiveAchBatches(
        userId: UserId,
        offset: Long,
        limit: Long,
    ): Either<AchNetworkService.Error, ActiveAchBatchPagingResult> {
        val endpoint = Endpoints.getActiveAchBatches(userId)
        val welnemexUrl = ApiServiceVariables.welnemexUrl
        val response: HttpResponse =
            try {
                client.get(welnemexUrl + endpoint) {
                    parameter("offset", offset)
                    parameter("limit", limit)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                NetworkFailureHttpResponse(e)
            }
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            // The error handler sees the response before the Left is returned. That is the only
            // place the failure's details go, because Error carries none.
            return AchNetworkService.Error.left()
        }
        val serializer = NetworkActiveAchBatchResponse.serializer()
        val json = WelnemexJsonBuilder.sharedJson
        val networkResponse =
            Either.catch {
                json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText()))
            }
        networkResponse.logDeserializationErrorIfAny()
        return networkResponse
            .mapLeft {
                AchNetworkService.Error
            }
            .map { networkActiveAchBatchResponse ->
                networkActiveAchBatchResponse.toDomain()
            }
    }

    /**
     * Same flow as getActiveAchBatches against the history path, decoding the history response
     * shape instead.
     */
    override suspend fun getHistoricalAchBatches(
        userId: UserId,
        offset: Long,
        limit: Long,
    ): Either<AchNetworkService.Error, HistoricalAchBatchPagingResult> {
        val endpoint = Endpoints.getHistoricalAchBatches(userId)
        val welnemexUrl = ApiServiceVariables.welnemexUrl
        val response: HttpResponse =
            try {
                client.get(welnemexUrl + endpoint) {
                    parameter("offset", offset)
                    parameter("limit", limit)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                NetworkFailureHttpResponse(e)
            }
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return AchNetworkService.Error.left()
        }
        val serializer = NetworkHistoricalAchBatchResponse.serializer()
        val json = WelnemexJsonBuilder.sharedJson
        val networkResponse =
            Either.catch {
                json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText()))
            }
        networkResponse.logDeserializationErrorIfAny()
        return networkResponse
            .mapLeft {
                AchNetworkService.Error
            }
            .map { networkHistoricalAchBatchResponse ->
                networkHistoricalAchBatchResponse.toDomain()
            }
    }

    /**
     * Recipients of an active batch are addressed by AchBatchId under the batch path. The
     * historical variant below uses an AchBatchHistoryEventId under the history path.
     */
    override suspend fun getActiveAchBatchRecipients(
        userId: UserId,
        batchId: AchBatchId,
        offset: Long,
        limit: Long,
    ): Either<AchNetworkService.Error, ActiveAchBatchRecipientsPagingResult> {
        val endpoint = Endpoints.getActiveAchBatchRecipients(userId, batchId)
        val welnemexUrl = ApiServiceVariables.welnemexUrl
        val response: HttpResponse =
            try {
                client.get(welnemexUrl + endpoint) {
                    parameter("offset", offset)
                    parameter("limit", limit)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                NetworkFailureHttpResponse(e)
            }
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return AchNetworkService.Error.left()
        }
        val serializer = NetworkActiveAchBatchRecipientsResponse.serializer()
        val json = WelnemexJsonBuilder.sharedJson
        val networkResponse =
            Either.catch {
                json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText()))
            }
        networkResponse.logDeserializationErrorIfAny()
        return networkResponse
            .mapLeft {
                AchNetworkService.Error
            }
            .map { networkActiveAchBatchRecipientsResponse ->
                networkActiveAchBatchRecipientsResponse.toDomain()
            }
    }

    /**
     * Pages the recipients of a past batch event. Apart from the id type and the path, it repeats
     * the paging flow of the active variant.
     */
    override suspend fun getHistoricalAchBatchRecipients(
        userId: UserId,
        historicalBatchId: AchBatchHistoryEventId,
        offset: Long,
        limit: Long,
    ): Either<AchNetworkService.Error, HistoricalAchBatchRecipientsPagingResult> {
        val endpoint = Endpoints.getHistoricalAchBatchRecipients(userId, historicalBatchId)
        val welnemexUrl = ApiServiceVariables.welnemexUrl
        val response: HttpResponse =
            try {
                client.get(welnemexUrl + endpoint) {
                    parameter("offset", offset)
                    parameter("limit", limit)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                NetworkFailureHttpResponse(e)
            }
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return AchNetworkService.Error.left()
        }
        val serializer = NetworkHistoricalAchBatchRecipientsResponse.serializer()
        val json = WelnemexJsonBuilder.sharedJson
        val networkResponse =
            Either.catch {
                json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText()))
            }
        networkResponse.logDeserializationErrorIfAny()
        return networkResponse
            .mapLeft {
                AchNetworkService.Error
            }
            .map { networkHistoricalAchBatchRecipientsResponse ->
                networkHistoricalAchBatchRecipientsResponse.toDomain()
            }
    }

    /**
     * The body is a bare JSON array decoded with a list serializer. An empty array is a valid
     * success and yields an empty list, unlike the methods below that require at least one item.
     */
    override suspend fun getAchCompanies(
        userId: UserId,
    ): Either<AchNetworkService.Error, List<AchCompany>> {
        val endpoint = Endpoints.getAchCompanies(userId)
        val welnemexUrl = ApiServiceVariables.welnemexUrl
        val response: HttpResponse =
            try {
                client.get(welnemexUrl + endpoint)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                NetworkFailureHttpResponse(e)
            }
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return AchNetworkService.Error.left()
        }
        val serializer = ListSerializer(NetworkAchCompany.serializer())
        val json = WelnemexJsonBuilder.sharedJson
        val networkCompanies =
            Either.catch {
                json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText()))
            }
        networkCompanies.logDeserializationErrorIfAny()
        return networkCompanies
            .mapLeft {
                AchNetworkService.Error
            }
            .map { companies ->
                companies.map { it.toDomain() }
            }
    }

    /**
     * Returns the company's SEC codes as a NonEmptyList. If nothing usable remains after
     * filtering, the call fails with Error even though the HTTP exchange succeeded.
     */
    override suspend fun getAchCompanyAvailableSecCodes(
        userId: UserId,
        companyDetailsId: AchCompanyDetailsId,
    ): Either<AchNetworkService.Error, NonEmptyList<AchSecCode>> {
        val endpoint = Endpoints.getAchCompanyAvailableSecCodes(userId, companyDetailsId)
        val welnemexUrl = ApiServiceVariables.welnemexUrl
        val response: HttpResponse =
            try {
                client.get(welnemexUrl + endpoint)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                NetworkFailureHttpResponse(e)
            }
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return AchNetworkService.Error.left()
        }
        val serializer = NetworkAchCompanyAvailableSecCodesResponse.serializer()
        val json = WelnemexJsonBuilder.sharedJson
        val networkResponse =
            Either.catch {
                json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText()))
            }
        networkResponse.logDeserializationErrorIfAny()
        // flatMap rather than map lets the emptiness check turn a decoded success into a Left.
        // Codes that toAchSecCodeOrNull maps to null are dropped, and duplicates are removed after
        // mapping. For example, with three codes where one maps to null and the other two map to
        // the same value, the result holds one code; if all three map to null, the result is
        // Error.
        return networkResponse
            .mapLeft {
                AchNetworkService.Error
            }
            .flatMap { networkAchCompanyAvailableSecCodesResponse ->
                NonEmptyList.fromList(
                    networkAchCompanyAvailableSecCodesResponse.availableSECCodes
                        .mapNotNull { it.toAchSecCodeOrNull() }
                        .distinct(),
                ).toEither { AchNetworkService.Error }
            }
    }

    /**
     * The body is a JSON array of strings, each turned into a LocalDate with toLocalDate.
     */
    override suspend fun getAchBatchEffectiveDates(
        userId: UserId,
        batchId: AchBatchId,
    ): Either<AchNetworkService.Error, NonEmptyList<LocalDate>> {
        val endpoint = Endpoints.getAchBatchEffectiveDates(userId, batchId)
        val welnemexUrl = ApiServiceVariables.welnemexUrl
        val response: HttpResponse =
            try {
                client.get(welnemexUrl + endpoint)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                NetworkFailureHttpResponse(e)
            }
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return AchNetworkService.Error.left()
        }
        val serializer = ListSerializer(String.serializer())
        val json = WelnemexJsonBuilder.sharedJson
        val networkResponse =
            Either.catch {
                json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText()))
            }
        networkResponse.logDeserializationErrorIfAny()
        // Dates are deduplicated after conversion, so two strings that give the same LocalDate
        // count once. An empty array, or one that reduces to nothing, becomes Error.
        return networkResponse
            .mapLeft {
                AchNetworkService.Error
            }
            .flatMap { networkEffectiveDates ->
                NonEmptyList.fromList(
                    networkEffectiveDates
                        .map { it.toLocalDate() }
                        .distinct(),
                ).toEither { AchNetworkService.Error }
            }
    }

    /**
     * Offset accounts keep the server's order and are not deduplicated, unlike the SEC codes and
     * effective dates. An empty array still becomes Error.
     */
    override suspend fun getAchBatchOffsetAccounts(
        userId: UserId,
        batchId: AchBatchId,
    ): Either<AchNetworkService.Error, NonEmptyList<AchOffsetAccount>> {
        val endpoint = Endpoints.getAchBatchOffsetAccounts(userId, batchId)
        val welnemexUrl = ApiServiceVariables.welnemexUrl
        val response: HttpResponse =
            try {
                client.get(welnemexUrl + endpoint)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                NetworkFailureHttpResponse(e)
            }
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return AchNetworkService.Error.left()
        }
        val serializer = ListSerializer(NetworkAchOffsetAccount.serializer())
        val json = WelnemexJsonBuilder.sharedJson
        val networkResponse =
            Either.catch {
                json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText()))
            }
        networkResponse.logDeserializationErrorIfAny()
        return networkResponse
            .mapLeft {
                AchNetworkService.Error
            }
            .flatMap { networkOffsetAccounts ->
                NonEmptyList.fromList(
                    networkOffsetAccounts
                        .map { it.toDomain() },
                ).toEither { AchNetworkService.Error }
            }
    }

    /**
     * Both request variants go to the same batch PATCH path. Each branch pairs the variant's
     * toNetwork() payload with the serializer of the matching network type, so payload and
     * serializer must change together.
     */
    override suspend fun initiateAchBatch(
        userId: UserId,
        request: InitiateAchBatchRequest,
    ): Either<AchNetworkService.ErrorWithMessage, InitiateAchBatchSuccess> {
        // The when is an expression with no else branch, so it must cover every subtype of
        // InitiateAchBatchRequest; adding a subtype forces a new branch here.
        val response =
            when (request) {
                is InitiateAchBatchRequest.EffectiveDate ->
                    client.safePatch(
                        Endpoints.updateBatch(
                            userId = userId,
                            batchId = request.batchId,
                        ),
                        request.toNetwork(),
                        NetworkInitiateAchBatchRequest.EffectiveDate.serializer(),
                    )

                is InitiateAchBatchRequest.SameDay ->
                    client.safePatch(
                        Endpoints.updateBatch(
                            userId = userId,
                            batchId = request.batchId,
                        ),
                        request.toNetwork(),
                        NetworkInitiateAchBatchRequest.SameDay.serializer(),
                    )
            }
        // There are three outcomes: 200 decodes a confirmation, 400 decodes the server's error
        // body, and any other status goes to the error handler. Only that last branch calls
        // defaultApiErrorHandler.
        return when (response.status.value) {
            200 -> {
                val serializer = NetworkInitiateAchBatchSuccessResponse.serializer()
                val json = WelnemexJsonBuilder.sharedJson
                val success =
                    Either.catch {
                        json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText()))
                    }
                success.logDeserializationErrorIfAny()
                success
                    .mapLeft {
                        // A 200 body that can't be decoded still fails, with a null message, so
                        // the caller gets no confirmation number.
                        AchNetworkService.ErrorWithMessage(null)
                    }
                    .map {
                        // Only the confirmation number is kept from the decoded success body.
                        InitiateAchBatchSuccess(it.confirmationNumber)
                    }
            }
            // A 400 always yields a Left and bypasses the error handler, leaving the server's
            // message for the caller to use.
            400 -> {
                val serializer = NetworkInitiateAchBatchErrorResponse.serializer()
                val json = WelnemexJsonBuilder.sharedJson
                val errorResponse =
                    Either.catch {
                        json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText()))
                    }
                errorResponse.logDeserializationErrorIfAny()
                // If the error body can't be decoded, orNull gives null and the Left carries no
                // message, the same result as the else branch.
                errorResponse
                    .orNull()
                    .let {
                        AchNetworkService.ErrorWithMessage(it?.message)
                    }
                    .left()
            }
            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                AchNetworkService.ErrorWithMessage(null)
                    .left()
            }
        }
    }

    /**
     * Sends an empty NetworkUninitiateAchBatchRequest to the same PATCH path used for initiation.
     * Here the payload type alone distinguishes the two updates.
     */
    override suspend fun uninitiateAchBatch(
        userId: UserId,
        batchId: AchBatchId,
    ): Either<AchNetworkService.Error, AchNetworkService.Success> {
        val response =
            client.safePatch(
                Endpoints.updateBatch(
                    userId = userId,
                    batchId = batchId,
                ),
                NetworkUninitiateAchBatchRequest(),
                NetworkUninitiateAchBatchRequest.serializer(),
            )
        // Success here is 204, and the body is never read. A 200 counts as failure and goes to the
        // error handler, the reverse of the read methods' rule.
        return when (response.status.value) {
            204 ->
                AchNetworkService.Success
                    .right()
            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                AchNetworkService.Error
                    .left()
            }
        }
    }

    /**
     * Paths have no leading slash and are appended to ApiServiceVariables.welnemexUrl by plain string
     * concatenation. The base URL must therefore end with a slash. Paths mix v0 and v1 prefixes
     * per endpoint.
     */
    private object Endpoints {
        /**
         * Entitlements, companies and SEC codes use v0 paths, and every batch path uses v1.
         */
        fun getAchEntitlements(userId: UserId) = "v0/users/${userId.id}/ach/entitlements"

        fun getActiveAchBatches(userId: UserId) = "v1/users/${userId.id}/ach/batches"

        /**
         * The history path sits under the batch path, so the two differ only by the trailing
         * segment.
         */
        fun getHistoricalAchBatches(userId: UserId) = "v1/users/${userId.id}/ach/batches/history"

        fun getActiveAchBatchRecipients(
            userId: UserId,
            batchId: AchBatchId,
        ) = "v1/users/${userId.id}/ach/batches/${batchId.id}/records"

        fun getHistoricalAchBatchRecipients(
            userId: UserId,
            historicalBatchId: AchBatchHistoryEventId,
        ) = "v1/users/${userId.id}/ach/batches/history/${historicalBatchId.id}/records"

        fun getAchCompanies(userId: UserId) = "v0/users/${userId.id}/ach/companies"

        fun getAchCompanyAvailableSecCodes(
            userId: UserId,
            companyDetailsId: AchCompanyDetailsId,
        ) = "v0/users/${userId.id}/ach/companies/${companyDetailsId.id}/standard-entry-codes"

        fun getAchBatchEffectiveDates(
            userId: UserId,
            batchId: AchBatchId,
        ) = "v1/users/${userId.id}/ach/batches/${batchId.id}/effective-dates"

        /**
         * Offset accounts and effective dates are looked up per batch by the same AchBatchId used
         * for recipients and updates.
         */
        fun getAchBatchOffsetAccounts(
            userId: UserId,
            batchId: AchBatchId,
        ) = "v1/users/${userId.id}/ach/batches/${batchId.id}/offset-accounts"

        /**
         * Shared by initiateAchBatch and uninitiateAchBatch. Which update happens depends only on
         * the PATCH body, not the path.
         */
        fun updateBatch(
            userId: UserId,
            batchId: AchBatchId,
        ) = "v1/users/${userId.id}/ach/batches/${batchId.id}"
    }
}
