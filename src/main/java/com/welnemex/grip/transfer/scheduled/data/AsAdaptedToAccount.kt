package com.welnemex.grip.transfer.scheduled.data

import com.welnemex.android.transferaccount.model.TransferAccount

// Each subtype is read only through the TransferAccount members, so widening the type is safe.
@Suppress("UNCHECKED_CAST")
fun DisplayTransferAccountState.Valid.asAdaptedToAccount(): AdaptedDisplayToAccount =
    AdaptedDisplayToAccount(displayTransferAccount as DisplayTransferAccount<TransferAccount>)
