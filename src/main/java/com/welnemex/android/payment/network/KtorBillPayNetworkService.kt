package com.welnemex.android.payment.network

import arrow.core.Either
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.user.model.UserId
import io.ktor.client.HttpClient
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.Serializable
import unnamed.logDeserializationErrorIfAny
import unnamed.safeGet
import unnamed.safePost

/**
 * The user's bill pay enrollment: whether they are enrolled, and enrolling them.
 */
class KtorBillPayNetworkService(
    private val httpClient: HttpClient,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : BillPayConfigurationNetworkService, BillPayEnrollmentNetworkService {

    object Endpoints {
        fun configuration(userId: UserId) = "users/${userId.id}/bill-pay/configuration"

        fun enrollment(userId: UserId) = "users/${userId.id}/bill-pay/enrollment"
    }

    @Serializable
    data class NetworkBillPayConfiguration(val enrolled: Boolean, val ssoRequiredPostEnrollment: Boolean? = null)

    /** A 404 means bill pay doesn't know the user, which retrying won't change. */
    override suspend fun getBillPayConfiguration(userId: UserId): GetBillPayConfigurationResult {
        val response = httpClient.safeGet(Endpoints.configuration(userId))
        return when (response.status.value) {
            200 -> {
                val json = WelnemexJsonBuilder.sharedJson
                val parsed = Either.catch {
                    json.decodeFromString(NetworkBillPayConfiguration.serializer(), response.bodyAsText())
                }
                logDeserializationErrorIfAny(parsed)
                parsed.fold(
                    ifLeft = { GetBillPayConfigurationResult.Error },
                    ifRight = { GetBillPayConfigurationResult.Success(it.enrolled, it.ssoRequiredPostEnrollment) },
                )
            }
            404 -> GetBillPayConfigurationResult.UserNotFound
            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                GetBillPayConfigurationResult.Error
            }
        }
    }

    override suspend fun enrollUser(userId: UserId): PostBillPayEnrollmentResult {
        val response = httpClient.safePost(path = Endpoints.enrollment(userId), json = "{}")
        return if (response.status.value == 200) {
            PostBillPayEnrollmentResult.Success
        } else {
            defaultApiErrorHandler.handleHttpResponse(response)
            PostBillPayEnrollmentResult.Failure
        }
    }
}
