/*
 * On each request, reads the TOTP configuration. When one is stored, it adds a TOTPCode header
 * generated from that secret and interval; otherwise the request passes on unchanged.
 */
package com.welnemex.conversations.common.network

import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds a time based passcode to each request while a TOTP configuration is stored.
 */
class TimeBasedPasscodeInterceptor(
    private val tokenStorage: TokenStorage,
    private val timeBasedPasscodeGenerator: TimeBasedPasscodeGenerator
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on every call, so a configuration stored later applies from the next request on.
        val totp = tokenStorage.getTotp()
        val request = if (totp == null) {
            chain.request()
        } else {
            chain.request().newBuilder()
                .addHeader("TOTPCode", timeBasedPasscodeGenerator.generateCode(totp.secret, totp.interval))
                .build()
        }
        return chain.proceed(request)
    }
}
