package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.grip.transfer.scheduled.data.DisplayTransferAccount

/** Takes the accounts the user hid from the app out of the transfer form's choices. */
object TransferAccountSanitizer {

    /**
     * The links without hidden accounts, on either side. A transfer's own [fromAccountId] and
     * [toAccountId] stay even when hidden, so the transfer still shows the accounts it uses.
     */
    fun purgeHiddenFromAndToAccounts(
        fromAccountToToAccountMap: Map<TransferAccountId, List<TransferAccountId>>,
        displayTransferAccounts: Map<TransferAccountId, DisplayTransferAccount<*>>,
        fromAccountId: TransferAccountId? = null,
        toAccountId: TransferAccountId? = null,
    ): Map<TransferAccountId, List<TransferAccountId>> {
        fun isShown(id: TransferAccountId, keep: TransferAccountId?): Boolean =
            id == keep || (displayTransferAccounts[id] as? DisplayTransferAccount.Linked)?.account?.showInApp != false
        return fromAccountToToAccountMap
            .filterKeys { isShown(it, fromAccountId) }
            .mapValues { (_, toAccounts) -> toAccounts.filter { isShown(it, toAccountId) } }
    }
}
