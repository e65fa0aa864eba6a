/*
 * Turns failed network results into events on the GripBus, always posted to the main thread, or
 * into log and report calls. Three entry points take three response shapes: a WelnemexResponse, a
 * Ktor HttpResponse and a Retrofit Response. The first two send network failures to handleError,
 * which maps SSL exceptions to SSLFailedEvent and logs anything else. All three then branch on
 * status code: 400 is reported as a bad request, 401 posts UnauthorizedEvent, and 403 decodes a
 * ForbiddenResponseBody whose reason picks one of five account events; any other code does
 * nothing.
 */
package com.welnemex.android.network

import arrow.core.Either
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.event.AccountDormantEvent
import com.welnemex.android.network.event.AccountLockedEvent
import com.welnemex.android.network.event.CredentialsOutOfSyncEvent
import com.welnemex.android.network.event.NeedHighRiskAuthEvent
import com.welnemex.android.network.event.PasswordExpiredEvent
import com.welnemex.android.network.event.SSLFailedEvent
import com.welnemex.android.network.event.UnauthorizedEvent
import com.welnemex.android.network.model.ForbiddenReason
import com.welnemex.android.network.model.ForbiddenResponseBody
import com.welnemex.android.network.model.reason
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.Logs
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.ResponseBody
import retrofit2.Response
import unnamed.NetworkFailureHttpResponse
import unnamed.logDeserializationErrorIfAny

/**
 * @property bus to use for emitting error events
 */
class DefaultApiErrorHandler(
  val bus: GripBus
) {

  /**
   * If [throwable] was caused by something indicative of a network-level SSL
   * failure (`SSLPeerUnverifiedException` or `SSLHandshakeException`), emits a
   * "ssl failed" event. Otherwise, it just logs the [throwable] as "http".
   */
  fun handleError(throwable: Throwable) {
    // The when yields an event or null, and the trailing ?.let posts only a non-null event.
    when (throwable) {
      is SSLPeerUnverifiedException, is SSLHandshakeException ->
        SSLFailedEvent()
      else -> {
        Logs.logException("http", throwable)
        null
      }
    }?.let(bus::postToMainThread)
  }

  /**
   * Emits events based on the given response, and logs network errors.
   */
  fun handleResponse(welnemexResponse: WelnemexResponse) {
    // Network failures carry an exception instead of a status code, so they go to handleError;
    // other responses branch on their code.
    when (welnemexResponse) {
      is NetworkFailureWelnemexResponse ->
        handleError(welnemexResponse.exception)
      else -> when (welnemexResponse.code) {
        400 -> Logs.reportBadRequest(welnemexResponse)
        401 -> bus.postToMainThread(UnauthorizedEvent())
        403 -> {
          // Either.catch turns any exception thrown while decoding into a Left, which the fold
          // below maps to null.
          val forbiddenResponseBody = Either.catch {
            welnemexResponse.body(ForbiddenResponseBody.serializer())
          }
          // Undecodable bodies emit nothing
          val event: GripBus.GripBusReplayEvent? = forbiddenResponseBody.fold(
            { null },
            { body ->
              when (body?.reason) {
                ForbiddenReason.Dormant -> AccountDormantEvent()
                ForbiddenReason.Locked -> AccountLockedEvent()
                ForbiddenReason.NeedHighRiskAuth -> NeedHighRiskAuthEvent()
                ForbiddenReason.PasswordNeedsReset -> PasswordExpiredEvent()
                ForbiddenReason.CredentialsOutOfSync -> CredentialsOutOfSyncEvent()
                else -> null
              }
            }
          )
          // A null body, or a reason outside the five listed, leaves event null, so nothing is
          // posted.
          event?.let(bus::postToMainThread)
        }
      }
    }
  }

  /**
   * Emits events based on the given Ktor response, and logs network errors.
   */
  suspend fun handleHttpResponse(welnemexResponse: HttpResponse) {
    when (welnemexResponse) {
      is NetworkFailureHttpResponse -> handleError(welnemexResponse.exception)
      else -> when (welnemexResponse.status.value) {
        400 -> Logs.reportBadRequest(welnemexResponse)
        401 -> bus.postToMainThread(UnauthorizedEvent())
        403 -> {
          val serializer = ForbiddenResponseBody.serializer()
          val json = WelnemexJsonBuilder.sharedJson
          val forbiddenResponseBody = Either.catch {
            // The body is read as text, parsed to a JsonElement and then decoded; a failure in any
            // of these steps ends up in the Either.
            val element = json.parseToJsonElement(welnemexResponse.bodyAsText())
            json.decodeFromJsonElement(serializer, element)
          }
          // Unlike the WelnemexResponse path, a decode failure here is logged before being
          // dropped.
          forbiddenResponseBody.logDeserializationErrorIfAny()
          // orNull maps a failed decode to null, which falls to the else branch and posts no
          // event.
          val event: GripBus.GripBusReplayEvent? = when (forbiddenResponseBody.orNull()?.reason) {
            ForbiddenReason.Dormant -> AccountDormantEvent()
            ForbiddenReason.Locked -> AccountLockedEvent()
            ForbiddenReason.NeedHighRiskAuth -> NeedHighRiskAuthEvent()
            ForbiddenReason.PasswordNeedsReset -> PasswordExpiredEvent()
            ForbiddenReason.CredentialsOutOfSync -> CredentialsOutOfSyncEvent()
            else -> null
          }
          event?.let(bus::postToMainThread)
        }
      }
    }
  }

  /**
   * Emits events based on the given response, and logs failed requests
   */
  fun handleRetrofitResponse(response: Response<ResponseBody>) {
    // No network-failure branch exists here; only the status code is examined.
    when (response.code()) {
      400 -> Logs.reportBadRequest(response)
      401 -> bus.postToMainThread(UnauthorizedEvent())
      403 -> {
        val deserializer = ForbiddenResponseBody.serializer()
        val json = WelnemexJsonBuilder.sharedJson
        val forbiddenResponseBody = try {
          when {
            // Retrofit's isSuccessful is true only for 2xx codes, so for a 403 the error body is
            // the one read.
            response.isSuccessful -> response.body()
            else -> response.errorBody()
          }?.string()?.let { body -> json.decodeFromString(deserializer, body) }
        } catch (t: Throwable) {
          // A read or decode failure is reported and yields null, so no event is
          // posted for it.
          Logs.reportException(t)
          null
        }
        val event: GripBus.GripBusReplayEvent? = when (forbiddenResponseBody?.reason) {
          ForbiddenReason.Dormant -> AccountDormantEvent()
          ForbiddenReason.Locked -> AccountLockedEvent()
          ForbiddenReason.NeedHighRiskAuth -> NeedHighRiskAuthEvent()
          ForbiddenReason.PasswordNeedsReset -> PasswordExpiredEvent()
          ForbiddenReason.CredentialsOutOfSync -> CredentialsOutOfSyncEvent()
          else -> null
        }
        event?.let(bus::postToMainThread)
      }
    }
  }
}
