package com.welnemex.conversations.common

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

private val OFFLINE_MAX_STALE_SECONDS = TimeUnit.DAYS.toSeconds(7)

/**
 * Proceeds and marks a successful image response as cacheable, so it can still be shown from the
 * cache for a week while the device is offline.
 */
fun Interceptor.Chain.offlineResponse(): Response {
    val response = proceed(request())
    if (!response.isSuccessful) return response
    return response.newBuilder()
        .removeHeader("Pragma")
        .header("Cache-Control", "public, max-stale=$OFFLINE_MAX_STALE_SECONDS")
        .build()
}
