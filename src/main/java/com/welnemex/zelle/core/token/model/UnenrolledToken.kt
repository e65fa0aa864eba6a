package com.welnemex.zelle.core.token.model

/** A token of the user not yet registered, with what waits for it once it is. */
data class UnenrolledToken(
    val token: Token,
    val numPendingPayments: Int,
    val numPendingRequests: Int,
)
