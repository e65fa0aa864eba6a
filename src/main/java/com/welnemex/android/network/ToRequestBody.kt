package com.welnemex.android.network

import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * This value as a JSON request body, encoded with the shared Json.
 */
fun <T> T.toRequestBody(serializer: SerializationStrategy<T>): RequestBody =
    WelnemexJsonBuilder.sharedJson.encodeToString(serializer, this).toRequestBody("application/json".toMediaType())
