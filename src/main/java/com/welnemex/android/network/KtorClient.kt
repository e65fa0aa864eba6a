/*
 * Creates a Ktor HttpClient that runs on the OkHttp engine. It sets the app-wide user agent and
 * enables WebSockets, then hands every interceptor, the cookie jar and the pinning and logging
 * flags to httpClientEngine to configure the OkHttp layer.
 */
package com.welnemex.android.network

import com.welnemex.android.network.interceptor.AuthenticationInterceptor
import com.welnemex.android.network.interceptor.TimeBasedPasscodeInterceptor
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.websocket.WebSockets
import okhttp3.CookieJar
import okhttp3.Interceptor

fun httpClient(
    authenticationInterceptor: AuthenticationInterceptor,
    timeBasedPasscodeInterceptor: TimeBasedPasscodeInterceptor,
    cookieJar: CookieJar,
    pinCertificates: Boolean,
    verboseHttpLogger: Boolean,
    vararg otherInterceptors: Interceptor
) = HttpClient(OkHttp) {

    // With expectSuccess off, non-2xx responses are returned to the caller instead of being thrown
    // as exceptions, so callers must check the status themselves.
    expectSuccess = false

    install(UserAgent) {
        agent = ApiServiceVariables.userAgent
    }

    install(WebSockets)

    engine {
        httpClientEngine(
            authenticationInterceptor,
            timeBasedPasscodeInterceptor,
            cookieJar,
            pinCertificates,
            verboseHttpLogger,
            otherInterceptors
        )
    }
}
