/*
 * Builds the list-row view state for an Account. An account counts as belonging to the primary
 * institution when its institutionId equals primaryInstitution.id, and that flag goes to
 * AccountFormatting for both the balance and the subtext. Raw strings such as the account and
 * institution names are wrapped with asStringProvider.
 */
package com.welnemex.android.account.presentation.list

import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.R
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.toDisplayTypeOrNull
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.sync.model.SyncStatus

fun Account.toListItemState(primaryInstitution: PrimaryInstitution, institutionName: String, accountSyncStatus: Map<AccountId, SyncStatus>): AccountListItemViewState {
    val displayBalance = AccountFormatting.getDisplayBalance(
        institutionId == primaryInstitution.id,
        this,
        primaryInstitution.balanceSettings
    )

    // An account absent from the map is treated as UPDATED, so its row shows no progress and
    // full-opacity balance.
    val syncStatus = accountSyncStatus[this.id] ?: SyncStatus.UPDATED
    val subText = AccountFormatting.getAccountSubText(
        institutionId == primaryInstitution.id,
        this,
        institutionName,
        syncStatus,
        false
    )
    // DEPOSIT gives the cash prefix and LINE_OF_CREDIT the credit prefix; every other account type
    // falls to other_account.
    val nameAccessibilityPrefix = when (type) {
        AccountType.DEPOSIT -> R.string.cash_account
        AccountType.LINE_OF_CREDIT -> R.string.credit_account
        else -> R.string.other_account
    }

    return AccountListItemViewState(
        id = id,
        nameAccessibilityPrefix = nameAccessibilityPrefix,
        nameAccessibilitySuffix = institutionName.asStringProvider(),
        subtextViewState = subText,
        balance = displayBalance.formattedBalance.asStringProvider(),
        balanceLabel = displayBalance.labelProvider,
        accountName = name.asStringProvider(),
        syncStatus = syncStatus,
        displayAccountType = this.type.toDisplayTypeOrNull(),
        accountNumbers = numbers
    )
}
