package com.welnemex.conversations.common

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Proceeds and, when a forced (no-cache) load succeeded, remembers its URL so later loads of it may
 * use the cache.
 */
fun Interceptor.Chain.markSuccessfulForceLoads(): Response {
    val request = request()
    val response = proceed(request)
    if (response.isSuccessful && request.header("Cache-Control") == "no-cache") {
        GlideUrlFactories.markUrlAsSuccessfullyForceLoaded(request.url.toString())
    }
    return response
}
