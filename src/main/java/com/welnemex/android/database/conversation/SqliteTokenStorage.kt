/*
 * Bridges the conversations TokenStorage interface to TokenLocalDataSource. A JWT passes through
 * unchanged, and the TOTP settings are copied field by field, secret and interval, between
 * TOTPConfig and TimeBasedPasscodeConfiguration.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.conversations.common.network.TOTPConfig
import com.welnemex.conversations.common.network.TokenStorage

class SqliteTokenStorage(private val tokenLocalDataSource: TokenLocalDataSource) : TokenStorage {
    override fun getJwt(): String? = tokenLocalDataSource.jwt()

    /**
     * Yields null when no passcode configuration is stored; otherwise the secret and interval are
     * copied into a TOTPConfig.
     */
    override fun getTotp(): TOTPConfig? {
        return tokenLocalDataSource.timeBasedPasscodeConfiguration()
                ?.let { config -> TOTPConfig(config.secret, config.interval) }
    }

    /**
     * The request timestamp is forwarded with the token, unchanged.
     */
    override fun setJwt(jwt: String, requestTimestamp: Long) {
        tokenLocalDataSource.updateJwt(jwt, requestTimestamp)
    }

    override fun setTotp(totp: TOTPConfig) {
        tokenLocalDataSource.updateTimeBasedPasscodeConfiguration(
                TimeBasedPasscodeConfiguration(
                        totp.secret,
                        totp.interval
                )
        )
    }
}
