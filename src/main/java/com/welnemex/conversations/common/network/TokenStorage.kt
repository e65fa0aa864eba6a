package com.welnemex.conversations.common.network

/**
 * Where the conversations client keeps the user's JWT and time based passcode configuration.
 */
interface TokenStorage {
    fun getJwt(): String?

    fun setJwt(jwt: String, requestTimestamp: Long)

    fun getTotp(): TOTPConfig?

    fun setTotp(totp: TOTPConfig)
}
