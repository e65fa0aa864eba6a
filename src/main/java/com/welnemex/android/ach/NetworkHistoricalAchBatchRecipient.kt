/*
 * Serializable batch recipient record in which every field is a string; only the identification
 * number may be omitted, and it then defaults to null.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

@Serializable
data class NetworkHistoricalAchBatchRecipient(
    val recipientName: String,
    val individualIdentificationNumber: String? = null,
    val recipientAccountNumber: String,
    val recipientAmount: String,
    val recipientTransactionType: String
)
