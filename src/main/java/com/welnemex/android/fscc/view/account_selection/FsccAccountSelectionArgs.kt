/*
 * Holds the launch purpose, destination account id and optional preselected source for account
 * selection.
 */
package com.welnemex.android.fscc.view.account_selection

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId

data class FsccAccountSelectionArgs(
    val launchedFor: LaunchedFor,
    val toAccountId: AccountId,
    val selectedFromAccountId: Either<AccountId, ExternalTransferAccountId>?,
) {
    enum class LaunchedFor {
        PAYMENT,
        AUTOPAY
    }
}
