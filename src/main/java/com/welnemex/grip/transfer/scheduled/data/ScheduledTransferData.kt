package com.welnemex.grip.transfer.scheduled.data

import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transferaccount.model.TransferAccountId
import java.math.BigDecimal

/**
 * What the scheduled transfer form needs: the accounts money may go between (each from account
 * with its to accounts), the transfer to show, and the institution's fees, cut-off times and notes.
 */
data class ScheduledTransferData(
    val primaryInstitutionId: InstitutionId,
    val displayTransferAccounts: Map<TransferAccountId, DisplayTransferAccount<*>>,
    val fromAccountToToAccountMap: Map<TransferAccountId, List<TransferAccountId>>,
    val transfer: Transfer?,
    val externalOutboundFee: BigDecimal?,
    val externalInboundFee: BigDecimal?,
    val transferFee: BigDecimal?,
    val internalTransferCutOffTime: Long?,
    val externalTransferCutOffTime: Long?,
    val internalTransferAdditionalMessage: String?,
    val externalTransferAdditionalMessage: String?,
    val schedulableTransfers: Boolean,
)
