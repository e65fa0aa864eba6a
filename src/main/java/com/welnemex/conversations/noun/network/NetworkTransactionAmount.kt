package com.welnemex.conversations.noun.network

/**
 * The amount stays text on the wire so no decimal precision is lost.
 */
data class NetworkTransactionAmount(
    val amount: String,
    val accountType: String,
    val pending: Boolean,
)
