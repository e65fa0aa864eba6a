package com.welnemex.android.network.persistence

/**
 * The last ETag the server sent for each URL.
 */
interface EtagRepository {
    fun setEtagFor(url: String, etag: String)

    /**
     * Empty when no ETag is stored for [url].
     */
    fun getEtag(url: String): String
}
