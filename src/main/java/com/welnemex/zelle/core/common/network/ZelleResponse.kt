/*
 * Runs Retrofit calls for the Zelle services and sorts each outcome into one ZelleResponse, then
 * offers small JSON helpers that read fields without throwing on absence. Services pass their Api
 * method to zelleCall and map the four cases onto their own result types.
 */
package com.welnemex.zelle.core.common.network

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * What a Zelle call came back with: a JSON body, a refusal of the session (401/403, which the app's
 * sign-in handling takes care of), a missing resource, or any other failure.
 */
sealed class ZelleResponse {
    data class Ok(val body: JsonObject) : ZelleResponse()

    object Unauthorized : ZelleResponse()

    object NotFound : ZelleResponse()

    object Failed : ZelleResponse()
}

internal suspend fun zelleCall(call: suspend () -> Response<ResponseBody>): ZelleResponse =
    try {
        val response = call()
        when {
            response.isSuccessful -> {
                // An empty or blank success body becomes an empty object; a body that is not a
                // JSON object throws here and is caught below as Failed.
                val text = response.body()?.string().orEmpty()
                ZelleResponse.Ok(if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject)
            }
            response.code() == 401 || response.code() == 403 -> ZelleResponse.Unauthorized
            response.code() == 404 -> ZelleResponse.NotFound
            else -> ZelleResponse.Failed
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so it still propagates; network and parse errors become Failed.
        if (e is kotlinx.coroutines.CancellationException) throw e
        ZelleResponse.Failed
    }

internal fun JsonObject.toRequestBody(): RequestBody =
    toString().toRequestBody("application/json".toMediaType())

/**
 * Null for a missing field, a JSON null or a non-primitive such as an object; numbers and booleans
 * come back as their text.
 */
internal fun JsonObject.string(name: String): String? =
    (get(name) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull

internal fun JsonElement?.objectOrNull(): JsonObject? = this as? JsonObject

/**
 * A missing field or a primitive that doesn't parse as Int gives 0, e.g. "12" gives 12 and "abc"
 * gives 0.
 */
internal fun JsonObject.int(name: String): Int = get(name)?.jsonPrimitive?.contentOrNull?.toIntOrNull() ?: 0
