/*
 * Holds matched accounts paired with institutions, and whether any accounts existed before
 * filtering.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.institution.model.Institution

data class SearchAccountsResult(
    val accountsWithInstitution: List<Pair<Account, Institution>>,
    val hasAnyAccounts: Boolean,
)
