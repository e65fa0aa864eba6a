package com.welnemex.android.transaction.presentation.search

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId

/**
 * Selections are sets, so repeated account ids or tags collapse.
 */
data class TransactionFilterOptions(
    val query: String,
    val accounts: List<Account>,
    val selectedAccounts: Set<AccountId>,
    val tags: List<String>,
    val selectedTags: Set<String>
)
