package com.welnemex.android.ach.presentation.recipients

import com.welnemex.android.ach.model.ActiveAchBatchRecipient
import com.welnemex.android.common.ui.welnemex.ThemedIcon
import com.welnemex.android.common.ui.welnemex.ThemedText

/**
 * Holds the text and icon styling for one recipient row, already derived from status and
 * transaction type.
 */
data class ActiveAchBatchRecipientDisplayModel(

    // The original ACH Batch Recipient Model.
    val recipient: ActiveAchBatchRecipient,

    // Status icon
    val icon: ThemedIcon,

    // Recipient name
    val name: ThemedText,

    // Masked account number
    val maskedAccountNumber: ThemedText,

    // Routing number
    val routingNumber: ThemedText,

    // Formatted amount
    val amount: ThemedText,

    // Credit/Debit/Unknown
    val transactionType: ThemedText,

    // Should the recipient list item show a bottom divider?
    val showBottomDivider: Boolean,

    // The total number of recipients.
    val totalRecipientCount: Long,
)
