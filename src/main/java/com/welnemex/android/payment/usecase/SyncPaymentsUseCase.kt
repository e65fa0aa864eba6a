/*
 * Reads the last sync instant, requests the current user's payments with the stored ETag and that
 * instant in epoch milliseconds, and branches on the response code. A 200 body is mapped to domain
 * payments and split by CANCELLED status. A 304 changes nothing, and any other code goes to the
 * default error handler. The stored instant advances only after a 200 body has been applied, so a
 * failed or undecodable sync asks for the same window again.
 */
package com.welnemex.android.payment.usecase

import arrow.core.Either
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.awaitOrNetworkFailure
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.payment.model.PaymentPartnerStatus
import com.welnemex.android.payment.network.NetworkPayment
import com.welnemex.android.payment.network.PaymentApi
import com.welnemex.android.payment.network.mappers.toDomain
import com.welnemex.android.payment.persistence.PaymentLocalDataSource
import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import java.net.HttpURLConnection
import java.time.Clock
import java.time.Instant
import kotlinx.serialization.Serializable

/**
 * Brings the stored payments up to date with bill pay's. The first sync replaces them all; later
 * ones ask only for what changed since the last one, and a cancelled payment leaves the store.
 */
class SyncPaymentsUseCase(
    private val api: PaymentApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    private val paymentLocalDataSource: PaymentLocalDataSource,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val updatedSinceLocalDataSource: UpdatedSinceLocalDataSource,
    private val etagRepository: EtagRepository,
    private val clock: Clock,
) {
    sealed class Result {
        object Success : Result()
        data class Failure(val failureReason: String?) : Result()
    }

    @Serializable
    data class NetworkPayments(val payments: List<NetworkPayment>)

    suspend fun run(): Result {
        val userId = requireCurrentUserUseCase.run().welnemexId
        /**
         * Null means no sync has completed yet, and it selects the full replacement below.
         */
        val updatedSince = updatedSinceLocalDataSource.getPaymentsUpdatedSince()
        // Taken before the request, so a change made while it runs is asked for again next time.
        val requestedAt = Instant.now(clock)
        /**
         * The ETag key is the base URL plus this user's payments path, so the key differs from one
         * user to another.
         */
        val response = api.getPayments(
            userId,
            etagRepository.getEtag(ApiServiceVariables.welnemexUrl + "users/$userId/payments"),
            updatedSince?.toEpochMilli(),
        ).awaitOrNetworkFailure()
        return when (response.code) {
            HttpURLConnection.HTTP_OK ->
                Either.catch { response.body(NetworkPayments.serializer()).payments.map { it.toDomain() } }.fold(
                    ifLeft = { Result.Failure(it.message) },
                    ifRight = { payments ->
                        val (cancelled, current) = payments.partition { it.status == PaymentPartnerStatus.CANCELLED }
                        if (updatedSince == null) {
                            // On a full sync, cancelled payments are left out of what
                            // reconcilePayments receives.
                            paymentLocalDataSource.reconcilePayments(current)
                        } else {
                            // On an incremental sync, each changed payment is written one by one,
                            // and then each cancelled one is deleted by id.
                            current.forEach { paymentLocalDataSource.updatePayment(it) }
                            cancelled.forEach { paymentLocalDataSource.deletePayment(it.id) }
                        }
                        updatedSinceLocalDataSource.updatePaymentsUpdatedSince(requestedAt)
                        Result.Success
                    },
                )
            // A 304 means nothing changed since the ETag; the stored instant stays, so the next
            // request asks with the same updatedSince.
            HttpURLConnection.HTTP_NOT_MODIFIED -> Result.Success
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                Result.Failure(response.failureReason())
            }
        }
    }
}
