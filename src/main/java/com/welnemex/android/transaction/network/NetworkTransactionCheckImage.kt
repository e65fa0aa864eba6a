package com.welnemex.android.transaction.network

/**
 * One check image of a transaction as the API lists it.
 */
data class NetworkTransactionCheckImage(
    val id: String,
    val amount: String?,
    val checkNumber: String?,
)
