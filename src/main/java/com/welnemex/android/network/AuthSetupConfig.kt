/*
 * Both functions give a client the same setup. authSetupConfig puts the authentication
 * interceptor, then the TOTP interceptor, then the extras into one HttpAuthenticator, and passes
 * it to setupConfig with the cookie jar and flags. httpClientEngine runs that same setup inside
 * Ktor's OkHttp engine.
 */
package com.welnemex.android.network

import com.welnemex.android.network.interceptor.AuthenticationInterceptor
import com.welnemex.android.network.interceptor.TimeBasedPasscodeInterceptor
import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Sets up the client with the authentication interceptors first, then [otherInterceptors].
 */
fun OkHttpClient.Builder.authSetupConfig(
    authenticationInterceptor: AuthenticationInterceptor,
    timeBasedPasscodeInterceptor: TimeBasedPasscodeInterceptor,
    cookieJar: CookieJar,
    pinCertificates: Boolean,
    verboseHttpLogger: Boolean,
    vararg otherInterceptors: Interceptor,
) = setupConfig(
    HttpAuthenticator(listOf(authenticationInterceptor, timeBasedPasscodeInterceptor) + otherInterceptors),
    cookieJar,
    pinCertificates,
    verboseHttpLogger,
)

/**
 * The same setup for the OkHttp engine of the Ktor client.
 */
fun OkHttpConfig.httpClientEngine(
    authenticationInterceptor: AuthenticationInterceptor,
    timeBasedPasscodeInterceptor: TimeBasedPasscodeInterceptor,
    cookieJar: CookieJar,
    pinCertificates: Boolean,
    verboseHttpLogger: Boolean,
    otherInterceptors: Array<out Interceptor>,
) {
    // Ktor applies this block to the OkHttpClient.Builder it creates for the engine.
    config {
        // The spread turns the array back into varargs, keeping its order after the two auth
        // interceptors.
        authSetupConfig(
            authenticationInterceptor,
            timeBasedPasscodeInterceptor,
            cookieJar,
            pinCertificates,
            verboseHttpLogger,
            *otherInterceptors,
        )
    }
}
