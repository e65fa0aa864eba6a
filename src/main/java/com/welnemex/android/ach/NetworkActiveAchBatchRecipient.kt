/*
 * Holds one recipient entry of an ACH batch as a serializable value, with all fields as strings.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

/**
 * Only recipientId and recipientAddenda have defaults, so they alone may be absent when decoding
 * and then become null.
 */
@Serializable
data class NetworkActiveAchBatchRecipient(
    val recordId: String,
    val recipientName: String,
    val recipientId: String? = null,
    val recipientAmount: String,
    val recipientAccountType: String,
    val recipientAccountNumber: String,
    val recipientRoutingNumber: String,
    val recipientTransactionType: String,
    val recipientAddenda: String? = null,
    val status: String,
)
