/*
 * Bundles the transaction list screen's state: an optional header and content, a required sync
 * state and an optional error dialog.
 */
package com.welnemex.android.transaction.presentation.list

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class TransactionListViewState(
    val header: TransactionListHeaderViewState?,
    val content: TransactionListContentViewState?,
    val syncState: TransactionListSyncState,
    val errorDialog: ConfirmationDialogViewState?
)
