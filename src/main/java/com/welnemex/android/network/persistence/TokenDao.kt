package com.welnemex.android.network.persistence

import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration

/**
 * Stores the session's JWT and TOTP configuration.
 */
interface TokenDao {
    fun jwt(): String?

    fun timeBasedPasscodeConfiguration(): TimeBasedPasscodeConfiguration?

    /**
     * Ignored when [requestTimestamp] is older than the request of the stored JWT or than the last
     * high-priority update.
     */
    fun updateJwt(jwt: String, requestTimestamp: Long)

    fun updateHighPriorityJwt(jwt: String, timestamp: Long)

    fun deleteJwt()

    fun updateTimeBasedPasscodeConfiguration(configuration: TimeBasedPasscodeConfiguration)
}
