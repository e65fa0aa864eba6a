package com.welnemex.grip.transfer.scheduled.data

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferType

/** What a transfer account shows in the account pickers of the transfer screens. */
interface TransferAccountDisplayData {
    fun id(): TransferAccountId
    fun name(): StringProvider
    fun secondaryTextVisibility(): Int
    fun numbers(): StringProvider
    fun availableTransferTypes(): List<TransferType>
    val isExternal: Boolean
}
