package com.welnemex.android.transaction.presentation.list

import com.welnemex.android.account.model.LastUpdatedChronometerViewState
import com.welnemex.android.sync.model.SyncStatus

/**
 * The account header above the transactions: name, sub texts, balance and its label. The label's
 * info icon, which opens the balances dialog, is offered for deposit accounts.
 */
data class TransactionListHeaderViewState(
    val name: String,
    val showingLowBalanceAlertIcon: Boolean,
    val subTextViewState: Triple<LastUpdatedChronometerViewState?, LastUpdatedChronometerViewState?, LastUpdatedChronometerViewState?>,
    val balance: String,
    val label: LastUpdatedChronometerViewState,
    val showingLabelInfoIcon: Boolean,
    val syncStatus: SyncStatus,
    val isPrimaryInstitution: Boolean,
)
