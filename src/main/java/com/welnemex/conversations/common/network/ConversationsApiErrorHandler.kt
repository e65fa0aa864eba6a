package com.welnemex.conversations.common.network

/**
 * Told on the UI thread when a conversations API call finds the user signed out, locked or with an
 * expired password.
 */
interface ConversationsApiErrorHandler {
    fun onUserUnauthorized()

    fun onUserAccountLocked()

    fun onUserPasswordExpired()
}
