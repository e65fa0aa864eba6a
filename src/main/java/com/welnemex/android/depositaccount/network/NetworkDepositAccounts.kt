/*
 * The body of the deposit-accounts answer: one rdcAccounts array of accounts.
 */
package com.welnemex.android.depositaccount.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDepositAccounts(val rdcAccounts: List<NetworkDepositAccount>)
