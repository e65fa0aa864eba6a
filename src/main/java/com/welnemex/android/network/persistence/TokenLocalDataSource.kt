package com.welnemex.android.network.persistence

import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration

/**
 * The session's JWT and TOTP configuration, as the network layer reads and updates them.
 */
class TokenLocalDataSource(private val tokenDao: TokenDao) {
    fun jwt(): String? = tokenDao.jwt()

    fun timeBasedPasscodeConfiguration(): TimeBasedPasscodeConfiguration? = tokenDao.timeBasedPasscodeConfiguration()

    /**
     * A JWT from a response; [lastSeenAtMs] is when its request was sent.
     */
    fun updateJwt(jwt: String, lastSeenAtMs: Long) = tokenDao.updateJwt(jwt, lastSeenAtMs)

    /**
     * A JWT from a sign-in, which replaces any JWT from a request sent before [timestamp].
     */
    fun updateHighPriorityJwt(jwt: String, timestamp: Long) = tokenDao.updateHighPriorityJwt(jwt, timestamp)

    fun deleteJwt() = tokenDao.deleteJwt()

    fun updateTimeBasedPasscodeConfiguration(configuration: TimeBasedPasscodeConfiguration) =
        tokenDao.updateTimeBasedPasscodeConfiguration(configuration)
}
