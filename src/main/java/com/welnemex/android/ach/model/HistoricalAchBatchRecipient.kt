/*
 * Immutable value for one recipient of a processed ACH batch; only individualIdentificationNumber
 * may be null.
 */
package com.welnemex.android.ach.model

import java.math.BigDecimal

data class HistoricalAchBatchRecipient(
    val recipientName: String,
    val recipientAccountNumber: String,
    val individualIdentificationNumber: String?,
    val recipientAmount: BigDecimal,
    val recipientTransactionType: AchBatchRecipientTransactionType,
)
