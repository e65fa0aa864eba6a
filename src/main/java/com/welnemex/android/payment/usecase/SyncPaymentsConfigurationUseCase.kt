/*
 * Fetches the payments configuration for the current user, decodes it and writes it field by field
 * into the local configuration source, which the Get...ConfigurationUseCase readers then return. A
 * response other than 200 goes to the default error handler and becomes a Failure without touching
 * storage. A body that fails to decode also stores nothing.
 */
package com.welnemex.android.payment.usecase

import arrow.core.Either
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.awaitOrNetworkFailure
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.FundModel
import com.welnemex.android.payment.network.PaymentApi
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import java.net.HttpURLConnection
import kotlinx.serialization.Serializable

/** Stores the institution's bill pay rules; a rule the server names in a way this client doesn't know leaves the stored one. */
class SyncPaymentsConfigurationUseCase(
    private val api: PaymentApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    private val paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {
    sealed class Result {
        object Success : Result()
        data class Failure(val failureReason: String?) : Result()
    }

    @Serializable
    data class NetworkPaymentsConfiguration(
        val dateModel: String,
        val fundModel: String,
        val addRecurringPayments: Boolean,
        val manageRecurringPayments: Boolean,
    )

    suspend fun run(): Result {
        val response = api.getPaymentsConfiguration(requireCurrentUserUseCase.run().welnemexId).awaitOrNetworkFailure()
        /**
         * Any code other than 200, including other 2xx codes, counts as a failure here.
         */
        if (response.code != HttpURLConnection.HTTP_OK) {
            defaultApiErrorHandler.handleResponse(response)
            return Result.Failure(response.failureReason())
        }
        /**
         * Either.catch turns a decoding exception into a Failure carrying its message, which may
         * be null.
         */
        return Either.catch { response.body(NetworkPaymentsConfiguration.serializer()) }.fold(
            ifLeft = { Result.Failure(it.message) },
            ifRight = { configuration ->
                with(paymentsConfigurationLocalDataSource) {
                    // Only these exact, case-sensitive strings set a value; anything else leaves
                    // the stored date model as it was, so 'duedate' changes nothing.
                    when (configuration.dateModel) {
                        "DueDate" -> dateModel = DateModel.DUE_DATE
                        "ProcessingDate" -> dateModel = DateModel.PROCESSING_DATE
                    }
                    when (configuration.fundModel) {
                        "GoodFunds" -> fundModel = FundModel.GOOD_FUNDS
                        "Risk" -> fundModel = FundModel.RISK
                    }
                    // The two recurring-payment flags are written every time the body decodes,
                    // unlike the two models above.
                    addRecurringPaymentsEnabled = configuration.addRecurringPayments
                    manageRecurringPaymentsEnabled = configuration.manageRecurringPayments
                }
                Result.Success
            },
        )
    }
}
