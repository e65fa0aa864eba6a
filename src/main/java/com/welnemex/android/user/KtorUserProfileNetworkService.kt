/*
 * Sends a user's profile changes and phone-number lookups to the backend over a Ktor HttpClient
 * and turns each HTTP response into a typed result. Every method builds one request, either
 * through safePut with a kotlinx serializer or, for the phone-number read, a plain GET. It then
 * switches on the numeric status code. Statuses it does not expect are passed to
 * defaultApiErrorHandler before a generic failure is returned. For the update calls, a 403 body is
 * decoded through bodyAsJson to tell a high-risk-auth demand apart from other refusals. Endpoints
 * supplies the relative paths.
 */
package com.welnemex.android.user

import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.None
import arrow.core.Some
import arrow.core.left
import arrow.core.right

import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.model.ForbiddenReason
import com.welnemex.android.network.model.ForbiddenResponseBody
import com.welnemex.android.network.model.reason
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserPhoneNumber
import com.welnemex.android.user.network.UpdateUserAddressResult
import com.welnemex.android.user.network.UpdateUserEmailResult
import com.welnemex.android.user.network.UpdateUserPhoneResult
import com.welnemex.android.user.network.UserProfileError
import com.welnemex.android.user.network.UserProfileNetworkService
import com.welnemex.android.user.network.UserProfileSuccess

import io.ktor.client.HttpClient
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

import java.io.File

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

import unnamed.NetworkFailureHttpResponse
import unnamed.logDeserializationErrorIfAny
import unnamed.safePut

/**
 * Holds no mutable state, only the injected client and error handler, so calls on one instance do
 * not depend on each other's order.
 */
class KtorUserProfileNetworkService(
    private val client: HttpClient,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : UserProfileNetworkService {
    /**
     * conversationsBackupEnabled changes only two outcomes: a 202 or a 400 becomes
     * SubmitViaConversationsInstead instead of PendingSuccess or a handled GenericFailure.
     */
    override suspend fun updateUserAddress(
        userId: UserId,
        address: Address,
        note: String,
        conversationsBackupEnabled: Boolean,
    ): UpdateUserAddressResult {
        // The domain Address is copied field by field into UpdatedAddress, and the free-text note
        // travels beside it in the same request body.
        val response =
            client.safePut(
                Endpoints.updateUserAddress(userId),
                UpdateUserAddressRequest(
                    UpdatedAddress(
                        address.streetAddress,
                        address.streetAddress2,
                        address.city,
                        address.state,
                        address.zip,
                    ),
                    note,
                ),
                UpdateUserAddressRequest.serializer(),
            )
        return when (response.status.value) {
            204 -> UpdateUserAddressResult.Success
            // 202 is HTTP Accepted; with backup enabled the caller is sent to conversations,
            // otherwise the change is reported as pending.
            202 -> {
                if (conversationsBackupEnabled) {
                    UpdateUserAddressResult.SubmitViaConversationsInstead
                } else {
                    UpdateUserAddressResult.PendingSuccess
                }
            }

            503 -> UpdateUserAddressResult.MaintenanceModeFailure
            // When backup is enabled, a 400 is not reported to the error handler at all; it is
            // redirected to conversations just like a 202.
            400 -> {
                if (conversationsBackupEnabled) {
                    UpdateUserAddressResult.SubmitViaConversationsInstead
                } else {
                    defaultApiErrorHandler.handleHttpResponse(response)
                    UpdateUserAddressResult.GenericFailure
                }
            }

            // If the 403 body cannot be decoded, GenericFailure is returned without calling the
            // handler. NeedHighRiskAuth also skips the handler, and only the remaining reasons
            // reach it.
            403 -> {
                val forbiddenResponse = response.bodyAsJson(ForbiddenResponseBody.serializer())
                when (forbiddenResponse) {
                    is Either.Left -> UpdateUserAddressResult.GenericFailure
                    is Either.Right ->
                        when (forbiddenResponse.value.reason) {
                            ForbiddenReason.NeedHighRiskAuth -> UpdateUserAddressResult.NeedsHighRiskAuth
                            else -> {
                                defaultApiErrorHandler.handleHttpResponse(response)
                                UpdateUserAddressResult.GenericFailure
                            }
                        }
                }
            }

            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                UpdateUserAddressResult.GenericFailure
            }
        }
    }

    /**
     * A successful response must contain at least one number; a 200 with an empty list is reported
     * as UserProfileError.
     */
    override suspend fun getUserPhoneNumbers(userId: UserId): Either<UserProfileError, NonEmptyList<UserPhoneNumber>> {
        val response: HttpResponse =
            try {
                // Unlike the safePut calls, this request prefixes welnemexUrl to the endpoint path
                // itself.
                client.get(ApiServiceVariables.welnemexUrl + Endpoints.getUserPhoneNumbers(userId))
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled coroutine stops instead of being
                // turned into a failed response.
                if (e is CancellationException) throw e
                // Any other exception is wrapped as a response object, so the status switch below
                // runs on it just as it would on a real reply.
                NetworkFailureHttpResponse(e)
            }
        return when (response.status.value) {
            200 -> {
                val res =
                    response.bodyAsJson(ListSerializer(NetworkUserPhoneNumber.serializer()))
                        .mapLeft { UserProfileError }
                when (res) {
                    is Either.Right -> {
                        val phoneNumbers = res.value.map { toDomain(it) }
                        // fromList yields None for an empty list. For example, a 200 with body []
                        // ends here as UserProfileError, and defaultApiErrorHandler is not called.
                        when (val option = NonEmptyList.fromList(phoneNumbers)) {
                            is None -> UserProfileError.left()
                            is Some -> option.value.right()
                        }
                    }
                    is Either.Left -> res
                }
            }
            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                UserProfileError.left()
            }
        }
    }

    /**
     * The whole list is converted with toNetwork and sent as one JSON array, so an empty input
     * list is sent as [].
     */
    override suspend fun updateUserPhoneNumbers(
        userId: UserId,
        phoneNumbers: List<UserPhoneNumber>,
    ): UpdateUserPhoneResult {
        val response =
            client.safePut(
                Endpoints.updateUserPhoneNumbers(userId),
                phoneNumbers.map { toNetwork(it) },
                ListSerializer(NetworkUserPhoneNumber.serializer()),
            )

        // This mapping has no conversations branch, so a 400 falls through to the handler and
        // GenericFailure.
        return when (response.status.value) {
            204 -> UpdateUserPhoneResult.Success
            202 -> UpdateUserPhoneResult.PendingSuccess
            503 -> UpdateUserPhoneResult.MaintenanceModeFailure
            403 -> {
                val forbiddenResponse = response.bodyAsJson(ForbiddenResponseBody.serializer())
                when (forbiddenResponse) {
                    is Either.Left -> UpdateUserPhoneResult.GenericFailure
                    is Either.Right ->
                        when (forbiddenResponse.value.reason) {
                            ForbiddenReason.NeedHighRiskAuth -> UpdateUserPhoneResult.NeedsHighRiskAuth
                            else -> {
                                defaultApiErrorHandler.handleHttpResponse(response)
                                UpdateUserPhoneResult.GenericFailure
                            }
                        }
                }
            }

            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                UpdateUserPhoneResult.GenericFailure
            }
        }
    }

    /**
     * The body wraps only the new email. Its status mapping matches updateUserPhoneNumbers.
     */
    override suspend fun updateUserEmail(
        userId: UserId,
        email: String,
    ): UpdateUserEmailResult {
        val response =
            client.safePut(
                Endpoints.updateUserEmail(userId),
                UpdateEmailRequest(email),
                UpdateEmailRequest.serializer(),
            )
        return when (response.status.value) {
            204 -> UpdateUserEmailResult.Success
            202 -> UpdateUserEmailResult.PendingSuccess
            503 -> UpdateUserEmailResult.MaintenanceModeFailure
            403 -> {
                val forbiddenResponse = response.bodyAsJson(ForbiddenResponseBody.serializer())
                when (forbiddenResponse) {
                    is Either.Left -> UpdateUserEmailResult.GenericFailure
                    is Either.Right ->
                        when (forbiddenResponse.value.reason) {
                            ForbiddenReason.NeedHighRiskAuth -> UpdateUserEmailResult.NeedsHighRiskAuth
                            else -> {
                                defaultApiErrorHandler.handleHttpResponse(response)
                                UpdateUserEmailResult.GenericFailure
                            }
                        }
                }
            }

            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                UpdateUserEmailResult.GenericFailure
            }
        }
    }

    /**
     * The request body is multipart form data built inside the safePut request block, and unlike
     * the JSON updates only 200 counts as success.
     */
    override suspend fun updateUserProfilePhoto(
        userId: UserId,
        newPhoto: File,
    ): Either<UserProfileError, UserProfileSuccess> {
        val response =
            client.safePut(Endpoints.updateUserProfilePhoto(userId)) {
                val formData =
                    formData {
                        photoFormParts(newPhoto)
                    }
                // The form parts must be assembled before setBody, because
                // MultiPartFormDataContent takes the finished list.
                setBody(MultiPartFormDataContent(formData))
            }
        return when (response.status.value) {
            200 -> UserProfileSuccess.right()
            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                UserProfileError.left()
            }
        }
    }

    /**
     * Sends the full profile in one request, fixing the type string to "Individual" and the sixth
     * field to null. Only 204 counts as success.
     */
    override suspend fun updateIndividualUserProfile(
        userId: UserId,
        email: String,
        firstName: String,
        middleName: String?,
        lastName: String,
        phoneNumber: String,
        address: Address?,
    ): Either<UserProfileError, UserProfileSuccess> {
        val response =
            client.safePut(
                Endpoints.updateIndividualUserProfile(userId),
                UpdateUserProfileRequest(
                    email,
                    "Individual",
                    firstName,
                    middleName,
                    lastName,
                    null,
                    phoneNumber,
                    address?.let {
                        // streetAddress2 is sent as "" when absent, whereas updateUserAddress
                        // passes it through unchanged. A null address leaves the whole address
                        // field null.
                        UpdateUserProfileRequestAddress(
                            it.streetAddress,
                            it.streetAddress2.orEmpty(),
                            it.city,
                            it.state,
                            it.zip,
                        )
                    },
                ),
                UpdateUserProfileRequest.serializer(),
            )

        return when (response.status.value) {
            204 -> UserProfileSuccess.right()
            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                UserProfileError.left()
            }
        }
    }

    // Decodes the body as JSON, logging any deserialization error before returning the result.
    private suspend fun <T> HttpResponse.bodyAsJson(serializer: KSerializer<T>): Either<Throwable, T> {
        // The shared Json instance is used so that decoding follows the same configuration as the
        // rest of the app.
        val json = WelnemexJsonBuilder.sharedJson
        val result =
            Either.catch {
                // Reading the text, parsing it to a JsonElement and decoding all happen inside
                // Either.catch, so a read error, malformed JSON or a shape mismatch each becomes
                // Left instead of throwing.
                json.decodeFromJsonElement(serializer, json.parseToJsonElement(bodyAsText()))
            }
        result.logDeserializationErrorIfAny()
        return result
    }

    /**
     * Paths are relative with no leading slash. safePut resolves them itself, while the GET caller
     * prepends welnemexUrl.
     */
    object Endpoints {
        fun updateIndividualUserProfile(userId: UserId) = "users/${userId.id}"

        /**
         * This is the only path outside the users/ prefix.
         */
        fun updateUserProfilePhoto(userId: UserId) = "node/profile-photo/${userId.id}"

        fun updateUserEmail(userId: UserId) = "users/${userId.id}/email"

        fun updateUserPhoneNumbers(userId: UserId) = "users/${userId.id}/phones"

        /**
         * This is the same path as updateUserPhoneNumbers; the two calls differ only by HTTP
         * method, GET here versus PUT there.
         */
        fun getUserPhoneNumbers(userId: UserId) = "users/${userId.id}/phones"

        fun updateUserAddress(userId: UserId) = "users/${userId.id}/address"
    }
}
