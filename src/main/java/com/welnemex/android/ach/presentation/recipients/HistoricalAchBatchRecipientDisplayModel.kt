/*
 * Holds one historical ACH batch recipient together with its preformatted row texts, divider flag
 * and the batch-wide recipient count for the recipient list.
 */
package com.welnemex.android.ach.presentation.recipients

import com.welnemex.android.ach.model.HistoricalAchBatchRecipient
import com.welnemex.android.common.ui.welnemex.ThemedText

data class HistoricalAchBatchRecipientDisplayModel(
    val recipient: HistoricalAchBatchRecipient,
    val name: ThemedText,
    val maskedAccountNumber: ThemedText,
    val amount: ThemedText,
    val transactionType: ThemedText,
    val showBottomDivider: Boolean,
    val totalRecipientCount: Long,
)
