package com.welnemex.android.conversations.noun.transaction

import androidx.paging.CombinedLoadStates
import com.welnemex.android.account.model.Account
import com.welnemex.android.transaction.model.TransactionId

/**
 * The transaction picker of a conversation. Users over the account threshold search one account
 * at a time ([AccountSearchState.Single]); the others search all their accounts at once.
 */
data class TransactionNounSearchViewState(
    val titleState: TitleState,
    val query: String,
    val accountSearchState: AccountSearchState,
    val selectedTransactions: Set<TransactionId>,
    val syncingState: SyncingTransactionState,
    val hasTransactionsForAccounts: Boolean,
    val combinedLoadStates: CombinedLoadStates?,
) {
    enum class TitleState {
        SHOW_TITLE,
        SHOW_QUERY,
    }
}

sealed class AccountSearchState {
    object Loading : AccountSearchState()
    data class All(val accounts: List<Account>) : AccountSearchState()
    data class Single(val selectedAccount: Account, val accounts: List<Account>) : AccountSearchState()
}

enum class SyncingTransactionState {
    NotSyncing,
    Syncing,
    Failed,
}
