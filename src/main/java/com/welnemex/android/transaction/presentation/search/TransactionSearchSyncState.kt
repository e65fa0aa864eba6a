/*
 * Whether transaction search currently shows a sync as running.
 */
package com.welnemex.android.transaction.presentation.search

enum class TransactionSearchSyncState {
    SYNCING,
    NOT_SYNCING,
}
