/*
 * Calls the device registration endpoints over Ktor and maps the HTTP results to Either values. It
 * lists a user's devices, deletes the current device and deletes one device by registration id.
 * Every unsuccessful status is first handed to the shared API error handler, then returned as a
 * typed error. getDevices builds and sends its request itself, while both deletes go through
 * safeDelete.
 */
package com.welnemex.android.device

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.device.model.DeleteDeviceError
import com.welnemex.android.device.model.DeviceRegistration
import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.device.model.GetDevicesError
import com.welnemex.android.device.network.DeviceNetworkService
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.user.model.UserId
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import kotlin.coroutines.cancellation.CancellationException
import unnamed.NetworkFailureHttpResponse
import unnamed.logDeserializationErrorIfAny
import unnamed.safeDelete

class KtorDeviceNetworkService(
  private val client: HttpClient,
  private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : DeviceNetworkService {

  override suspend fun getDevices(userId: UserId): Either<GetDevicesError, List<DeviceRegistration>> {
    // No separator is added: for user id "42" the URL is welnemexUrl + "users/42/devices/v2", so
    // welnemexUrl must end with a slash.
    val path = "users/${userId.id}/devices/v2"
    val baseUrl = ApiServiceVariables.welnemexUrl
    // Any failure while sending the request is wrapped as a network failure response
    val response: HttpResponse = try {
      val builder = HttpRequestBuilder()
      builder.url(baseUrl + path)
      builder.method = HttpMethod.Get
      HttpStatement(builder, client).execute()
    } catch (e: Exception) {
      // Coroutine cancellation is rethrown so a cancelled caller is not reported as a network
      // failure.
      if (e is CancellationException) throw e
      NetworkFailureHttpResponse(e)
    }

    // Only exactly 200 counts as success. For example, 201 or 204 is sent to the error handler and
    // returned as GenericFailure.
    if (response.status.value != 200) {
      defaultApiErrorHandler.handleHttpResponse(response)
      return GetDevicesError.GenericFailure.left()
    }

    val serializer = GetDevicesSuccessResponse.serializer()
    val json = WelnemexJsonBuilder.sharedJson
    // Exceptions from reading the body, parsing the JSON or decoding it into the response type all
    // become a Left instead of propagating.
    val body = Either.catch {
      val element = json.parseToJsonElement(response.bodyAsText())
      json.decodeFromJsonElement(serializer, element)
    }
    body.logDeserializationErrorIfAny()

    // A malformed body yields GenericFailure without calling the error handler, because the status
    // was already 200.
    return when (body) {
      is Either.Right -> body.value.registrations.map(NetworkDeviceRegistration::toDomain).right()
      is Either.Left -> GetDevicesError.GenericFailure.left()
    }
  }

  override suspend fun deleteCurrentDevice(userId: UserId): Either<DeleteDeviceError, Unit> {
    val response = client.safeDelete(path = "users/${userId.id}/devices/v2/single")

    // Both 204 and 401 are returned as success. Any other status, such as 404, is reported to the
    // error handler and becomes an error.
    return when (response.status.value) {
      204, 401 -> Unit.right()
      else -> {
        defaultApiErrorHandler.handleHttpResponse(response)

        // The error type depends on the response's class, not its status. A
        // NetworkFailureHttpResponse maps to NetworkError, and anything else maps to
        // GenericFailure.
        when (response) {
          is NetworkFailureHttpResponse -> DeleteDeviceError.NetworkError
          else -> DeleteDeviceError.GenericFailure
        }.left()
      }
    }
  }

  override suspend fun deleteDevice(
    userId: UserId,
    jwtDeviceRegistrationId: DeviceRegistrationId,
  ): Either<DeleteDeviceError, Unit> {
    val response = client.safeDelete(path = "users/${userId.id}/devices/v2/${jwtDeviceRegistrationId.id}")

    return when (response.status.value) {
      // Unlike deleteCurrentDevice, only 204 succeeds here. A 401 is passed to the error handler
      // and returned as GenericFailure.
      204 -> Unit.right()
      else -> {
        defaultApiErrorHandler.handleHttpResponse(response)

        when (response) {
          is NetworkFailureHttpResponse -> DeleteDeviceError.NetworkError
          else -> DeleteDeviceError.GenericFailure
        }.left()
      }
    }
  }
}
