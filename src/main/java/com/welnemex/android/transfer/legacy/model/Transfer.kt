package com.welnemex.android.transfer.legacy.model

import arrow.core.Option
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferType
import java.math.BigDecimal

/**
 * A scheduled (or one-time) transfer between two transfer accounts. Dates are epoch millis.
 */
data class Transfer(
    val id: TransferId,
    val fromTransferAccountId: Option<TransferAccountId>,
    val toTransferAccountId: Option<TransferAccountId>,
    val amount: BigDecimal,
    val startDate: Long,
    val nextTransferDate: Option<Long>,
    val frequency: TransferFrequency,
    val transferType: TransferType,
    val active: Boolean,
    val readOnly: Boolean,
    val canDelete: Boolean,
    val memo: Option<String>,
) {
    companion object {
        /** The id of a transfer that is being set up and has not been saved yet. */
        @JvmField
        val TEMPORARY_TRANSFER_ID = TransferId("")
    }
}
