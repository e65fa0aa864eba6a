/*
 * Builds the account and tag lists used by transaction search: accounts are ordered by
 * AccountComparator keyed on the primary institution's id, and tags from every transaction are
 * merged, deduplicated and sorted ignoring case.
 */
package com.welnemex.android.transaction.usecase.search

import com.welnemex.android.account.AccountComparator
import com.welnemex.android.account.model.Account
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.utils.sortedIgnoreCase

internal fun combineAccountsAndTags(
    accountList: List<Account>,
    transactionIdsToTagMap: Map<TransactionId, List<String>>,
    primaryInstitution: PrimaryInstitution
): AccountsAndTags {
    val accounts = accountList
        .sortedWith(AccountComparator(primaryInstitution.id))
    // distinct compares strings exactly, so "Food" and "food" both remain as separate tags.
    val tags = transactionIdsToTagMap.values
        .flatten()
        .distinct()
        .sortedIgnoreCase()

    return AccountsAndTags(accounts, tags)
}
