/*
 * Immutable value for one recipient of an active ACH batch.
 */
package com.welnemex.android.ach.model

import java.math.BigDecimal

/**
 * Data-class equality covers every field, status included; only recipientId and recipientAddenda
 * may be null.
 */
data class ActiveAchBatchRecipient(
    val recordId: AchRecordId,
    val recipientName: String,
    val recipientId: String?,
    val recipientAmount: BigDecimal,
    val recipientAccountType: AchBatchRecipientAccountType,
    val recipientAccountNumber: String,
    val recipientRoutingNumber: String,
    val recipientTransactionType: AchBatchRecipientTransactionType,
    val recipientAddenda: String?,
    val status: AchBatchRecipientStatus
)
