/*
 * Parcelable row data pairing a Transfer with its from and to account names as StringProviders,
 * which are turned into text with a context when shown.
 */
package com.welnemex.grip.transfer.scheduled.list

import android.os.Parcelable
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.grip.transfer.scheduled.data.TransferParceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<Transfer, TransferParceler>
data class ScheduledTransferListData(
    val transfer: Transfer,
    val fromAccountName: StringProvider,
    val toAccountName: StringProvider,
) : Parcelable
