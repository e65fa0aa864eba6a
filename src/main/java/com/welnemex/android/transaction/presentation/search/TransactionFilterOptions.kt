/*
 * Holds the state of a transaction search filter and builds two summary strings from it. One
 * string lists every selected account and tag, and the other condenses each part to a single name
 * or word. Both treat no selected accounts the same as all selected, and both drop the tag part
 * when no tags are selected.
 */
package com.welnemex.android.transaction.presentation.search

import android.content.Context
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.R
import com.welnemex.android.utils.sortedIgnoreCase

data class TransactionFilterOptions(
    val query: String,
    val accounts: List<Account>,
    val selectedAccounts: Set<AccountId>,
    val tags: List<String>,
    val selectedTags: Set<String>
)

/**
 * Example: accounts A, B and C with A and B selected, and tags x and Y selected out of five, gives
 * "A, B, x, Y". Selecting none or all three accounts shows the all accounts string instead of the
 * names.
 */
fun TransactionFilterOptions.fullFilterPreviewText(context: Context): String {
    /**
     * Names follow the order of the accounts list, and a selected id with no matching account is
     * ignored.
     */
    val selectedAccountNames = accounts.filter { it.id in selectedAccounts }
        .map { it.name }
        .let {
            if (it.size == accounts.size || it.isEmpty()) {
                listOf(context.getString(R.string.all_accounts))
            } else {
                it
            }
        }
    val tagPreviewText = if (selectedTags.isEmpty()) {
        emptyList()
    } else if (selectedTags.size == tags.size) {
        listOf(context.getString(R.string.all_tagged))
    } else {
        selectedTags.toList().sortedIgnoreCase()
    }
    return (selectedAccountNames + tagPreviewText).joinToString(", ")
}

/**
 * Example: one selected account named A and two of five tags gives "A, " followed by the multiple
 * tags string. With no tags selected, the tag part is null and listOfNotNull drops it, leaving
 * only the account text.
 */
fun TransactionFilterOptions.shortenedFilterPreviewText(context: Context): String {
    val selectedAccountsText = accounts.filter { it.id in selectedAccounts }
        .map { it.name }
        .let {
            if (it.size == accounts.size || it.isEmpty()) {
                context.getString(R.string.all_accounts)
            } else if (it.size == 1) {
                it.first()
            } else {
                context.getString(R.string.multiple_accounts)
            }
        }
    val selectedTagsText = if (selectedTags.isEmpty()) {
        null
    } else if (selectedTags.size == tags.size) {
        context.getString(R.string.all_tagged)
    } else if (selectedTags.size == 1) {
        selectedTags.first()
    } else {
        context.getString(R.string.multiple_tags)
    }
    return listOfNotNull(selectedAccountsText, selectedTagsText).joinToString(", ")
}
