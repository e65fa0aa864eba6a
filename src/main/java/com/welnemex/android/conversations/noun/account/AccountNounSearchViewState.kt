package com.welnemex.android.conversations.noun.account

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayAccountType

/**
 * The account picker of a conversation: the query and type filter, the accounts that match them
 * and those already attached to the draft.
 */
data class AccountNounSearchViewState(
    val isLoading: Boolean,
    val query: String,
    val accountType: DisplayAccountType?,
    val selectedAccounts: Set<AccountId>,
    val accounts: List<DisplayAccountNoun>,
)
