package com.welnemex.android.deposit.network

import com.welnemex.android.depositaccount.network.NetworkDepositAccount
import kotlinx.serialization.Serializable

/**
 * A check deposit as the bank sends it, with the deposit account it went to. status is Accepted,
 * Processing or Rejected; amount is a decimal string; createdAt an ISO date-time.
 */
@Serializable
data class NetworkDeposit(
    val id: String,
    val rdcAccount: NetworkDepositAccount,
    val status: String,
    val amount: String,
    val errorMessage: String? = null,
    val createdAt: String,
)
