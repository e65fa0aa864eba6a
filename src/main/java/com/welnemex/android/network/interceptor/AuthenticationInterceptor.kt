package com.welnemex.android.network.interceptor

import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.utils.DateUtil
import okhttp3.Interceptor
import okhttp3.Response
import okio.ByteString.Companion.toByteString

/**
 * Adds JWT tokens to requests, or adds HTTP Basic authentication headers where
 * appropriate.
 */
class AuthenticationInterceptor(
    tokenLocalDataSourceLookup: () -> TokenLocalDataSource,
    timeProviderLookup: () -> DateUtil.CurrentTimeProvider,
    userAgentProvider: () -> String,
    clientIdProvider: () -> String,
    clientSecretProvider: () -> String
) : Interceptor {
    /**
     * Each dependency is resolved on first use and then reused for the life of the interceptor.
     */
    private val tokenLocalDataSource: TokenLocalDataSource by lazy(tokenLocalDataSourceLookup)
    private val timeProvider: DateUtil.CurrentTimeProvider by lazy(timeProviderLookup)
    private val userAgent: String by lazy(userAgentProvider)
    private val clientId: String by lazy(clientIdProvider)
    private val clientSecret: String by lazy(clientSecretProvider)

    /**
     * @see Interceptor.intercept
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read before the request is sent, so any returned JWT is stamped with the time the
        // request went out.
        val currentTimeSeconds = timeProvider.elapsedRealtime()

        val request = chain.request().newBuilder()
            .addHeader("Authorization", getToken())
            .addHeader("User-Agent", userAgent)
            .build()

        val response = chain.proceed(request)

        // A response Authorization header replaces the stored JWT. Without one, the stored value
        // is kept.
        response.header("Authorization")?.also { newJwt ->
            tokenLocalDataSource.updateJwt(newJwt, currentTimeSeconds)
        }

        return response
    }

    /**
     * A stored JWT is sent as is. With none, Basic credentials are used: clientId "app" and secret
     * "s" give "Basic YXBwOnM=".
     */
    private fun getToken(): String = tokenLocalDataSource.jwt() ?: "Basic ${getBase64Credentials()}"

    /**
     * Returns the credentials encoded in base 64 for sending within the
     * authorization headers.
     * @return Returns a string of the credentials to be used.
     */
    private fun getBase64Credentials() = "$clientId:$clientSecret".toByteArray().toByteString().base64()
}
