/*
 * Card configuration as carried in JSON; every field defaults to null, so a part the JSON leaves
 * out decodes as null.
 */
package com.welnemex.android.paymentcard.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAdvancedCardConfiguration(
    val allTransactions: String? = null,
    val international: String? = null,
    val transactionTypes: List<NetworkCardRule>? = null,
    val merchantTypes: List<NetworkCardRule>? = null,
    val spendingLimitByMonth: NetworkSpendingLimit? = null,
    val spendingLimitByTransaction: NetworkSpendingLimit? = null,
)
