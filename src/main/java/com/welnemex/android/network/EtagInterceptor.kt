package com.welnemex.android.network

import com.welnemex.android.network.persistence.EtagRepository
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Stores the ETag header of each response for the URL of its request.
 */
open class EtagInterceptor(private val etagRepository: EtagRepository) : Interceptor {

    companion object {
        private const val ETAG = "ETag"
    }

    // Drops the query string, unless it is a "?q" search query
    private fun extractUriFromRequest(request: Request) =
            request.url.toUrl().toString().let { url ->
                if (url.indexOf("?") > 0 && !url.contains("?q")) {
                    // For example, ".../items?page=2" is stored under ".../items". A URL
                    // containing "?q" keeps its full query.
                    val index = url.indexOf("?")
                    url.substring(0, index)
                } else {
                    url
                }
            }

    /**
     * The response is returned unchanged. Only its headers are read, after the request has run.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val response: Response = chain.proceed(request)
        for (i in 0 until response.headers.size)
            // Header names compare case-insensitively, so "etag" also matches. Each matching
            // header is written in turn for the same key.
            if (response.headers.name(i).equals(ETAG, true)) {
                etagRepository.setEtagFor(extractUriFromRequest(request), response.headers.value(i))
            }
        return response
    }
}
