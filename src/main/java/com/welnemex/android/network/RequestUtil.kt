/*
 * Shared request bodies for JSON and PNG uploads.
 */
package com.welnemex.android.network

import kotlin.jvm.JvmStatic
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object RequestUtil {
    /**
     * A zero-length body that still carries the application/json media type.
     */
    val EMPTY_BODY: RequestBody = "".toRequestBody("application/json".toMediaType())

    @JvmStatic
    fun createPNGBody(content: ByteArray): RequestBody = content.toRequestBody("image/png".toMediaType())
}
