package com.welnemex.android.transfer.legacy.network

import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferId

/**
 * The user's transfers together with the ids of transfers that are no longer active.
 */
data class TransferResultsVo(
    val transfers: List<Transfer>,
    val inactivatedTransferIds: List<TransferId>?
)
