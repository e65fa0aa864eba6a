package com.welnemex.android.depositaccount.network

import kotlinx.serialization.Serializable

/**
 * A deposit account as the bank sends it: type is Checking or Savings, status Pending, Approved or
 * Rejected.
 */
@Serializable
data class NetworkDepositAccount(
    val id: String,
    val name: String,
    val type: String,
    val status: String,
    val accountId: String? = null,
)
