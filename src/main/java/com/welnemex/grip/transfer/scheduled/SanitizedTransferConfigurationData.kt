package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transferaccount.model.TransferAccountId

/** The account links left after hidden accounts are taken out, and the transfer to show. */
data class SanitizedTransferConfigurationData(
    val transfer: Transfer?,
    val fromAccountToToAccountMap: Map<TransferAccountId, List<TransferAccountId>>,
)
