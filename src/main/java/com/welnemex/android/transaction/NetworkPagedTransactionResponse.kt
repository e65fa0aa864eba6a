package com.welnemex.android.transaction

import com.welnemex.android.transaction.network.NetworkTransaction
import kotlinx.serialization.Serializable

/** One page of an account's transactions, newest first, and how many the account has in all. */
@Serializable
internal data class NetworkPagedTransactionResponse(
    val transactions: List<NetworkTransaction>,
    val total: Int? = null,
)
