/*
 * Holds the accounts and tag names that are emitted together as one value.
 */
package com.welnemex.android.transaction.usecase.search

import com.welnemex.android.account.model.Account

data class AccountsAndTags(
    val accounts: List<Account>,
    val tags: List<String>,
)
