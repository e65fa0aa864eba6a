package com.welnemex.android.common.ui.welnemex

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator

/**
 * Builds Glide URLs for images on the bank's API, with the same Authorization and TOTPCode
 * headers that the API's other requests carry.
 */
class AuthenticatedGlideUrlFactory(
    private val tokenLocalDataSource: TokenLocalDataSource,
    private val timeBasedPasscodeGenerator: TimeBasedPasscodeGenerator,
) {

    /**
     * The headers are read now, so the URL carries the token and passcode of this moment. Without
     * a signed-in user's token it carries no Authorization header.
     */
    fun createAuthenticatedUrl(url: String): GlideUrl {
        val headers = LazyHeaders.Builder()
        tokenLocalDataSource.jwt()?.let { headers.addHeader("Authorization", it) }
        tokenLocalDataSource.timeBasedPasscodeConfiguration()?.let { configuration ->
            headers.addHeader(
                "TOTPCode",
                timeBasedPasscodeGenerator.generateCode(configuration.secret, configuration.interval)
            )
        }
        return GlideUrl(url, headers.build())
    }
}
