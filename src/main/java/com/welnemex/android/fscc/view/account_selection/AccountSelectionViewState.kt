/*
 * One immutable snapshot of everything the account selection screen renders, from loading and
 * empty flags to both account lists and the current selection.
 */
package com.welnemex.android.fscc.view.account_selection

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.fscc.model.SelectableAccount

/**
 * selectedAccount is Left for an internal AccountId, Right for an ExternalTransferAccountId, and
 * null when nothing is selected.
 */
data class AccountSelectionViewState(
    val isLoading: Boolean,
    val searchCollapsed: Boolean,
    val showNoValidAccounts: Boolean,
    val internalAccounts: List<SelectableAccount>,
    val externalAccounts: List<SelectableAccount>,
    val hasExistingAutopay: Boolean,
    val externalPaymentInProgress: Boolean,
    val addExternalTransferAccountEnabled: Boolean,
    val selectedAccount: Either<AccountId, ExternalTransferAccountId>?,
    val showAddExternalAccountDialog: Boolean,
)
