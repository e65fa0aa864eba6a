package com.welnemex.grip.webview

import com.welnemex.android.network.persistence.TokenLocalDataSource

/**
 * The session's current JWT, which web pages of the institution are opened with; null before the
 * first sign-in response.
 */
class GetJwtUseCase(
    private val tokenLocalDataSource: TokenLocalDataSource,
) {
    fun run(): String? = tokenLocalDataSource.jwt()
}
