/*
 * Adds a TOTPCode header to each outgoing request when the token store holds a passcode
 * configuration, building the code from that configuration's secret and interval; otherwise the
 * request goes on unchanged.
 */
package com.welnemex.android.network.interceptor

import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds time based passcodes to requests if a totp secret is available.
 */
class TimeBasedPasscodeInterceptor(
    tokenLocalDataSourceLookup: () -> TokenLocalDataSource,
    private val timeBasedPasscodeGenerator: TimeBasedPasscodeGenerator
) : Interceptor {

    /**
     * Resolved lazily on the first intercept, so the lookup is not run when the interceptor is
     * constructed.
     */
    private val tokenLocalDataSource: TokenLocalDataSource by lazy(tokenLocalDataSourceLookup)

    override fun intercept(chain: Interceptor.Chain): Response {
        val passcodeData = tokenLocalDataSource.timeBasedPasscodeConfiguration()
        // The configuration is read again on every request, so a secret stored or cleared later
        // takes effect on the next call.
        val request = if (passcodeData == null) {
            chain.request()
        } else {
            chain.request().newBuilder()
                .addHeader("TOTPCode", passcodeData.generateCode())
                .build()
        }

        return chain.proceed(request)
    }

    private fun TimeBasedPasscodeConfiguration.generateCode(): String = timeBasedPasscodeGenerator.generateCode(this.secret, this.interval)
}
