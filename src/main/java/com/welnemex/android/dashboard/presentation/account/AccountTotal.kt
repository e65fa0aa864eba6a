package com.welnemex.android.dashboard.presentation.account

import com.welnemex.android.account.model.DisplayAccountType

/**
 * The combined balance of the accounts of one type, with how many there are and how many failed
 * to update.
 */
data class AccountTotal(
    val type: DisplayAccountType,
    val accounts: Int,
    val unsyncedAccounts: Int,
    val total: String,
) {
    val formattedBalance: String get() = total
    val numberOfAccountsFailedToUpdate: Int get() = unsyncedAccounts
}
