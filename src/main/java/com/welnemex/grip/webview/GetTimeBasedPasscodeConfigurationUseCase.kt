package com.welnemex.grip.webview

import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration

/**
 * The secret and interval that time-based passcodes for web pages are generated from; null until
 * the server has handed them over.
 */
class GetTimeBasedPasscodeConfigurationUseCase(
    private val tokenLocalDataSource: TokenLocalDataSource,
) {
    fun run(): TimeBasedPasscodeConfiguration? = tokenLocalDataSource.timeBasedPasscodeConfiguration()
}
