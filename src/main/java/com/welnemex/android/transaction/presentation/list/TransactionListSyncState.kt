/*
 * Whether the transaction list currently shows a sync as running.
 */
package com.welnemex.android.transaction.presentation.list

enum class TransactionListSyncState {
    SYNCING,
    NOT_SYNCING,
}
