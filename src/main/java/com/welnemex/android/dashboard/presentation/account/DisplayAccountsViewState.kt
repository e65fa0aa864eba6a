package com.welnemex.android.dashboard.presentation.account

/**
 * The accounts one by one (compact or expanded rows) or as a total per account type.
 */
sealed class DisplayAccountsViewState {
    fun isEmpty(): Boolean = when (this) {
        is Compact -> accounts.isEmpty()
        is Expanded -> accounts.isEmpty()
        is Totals -> totals.isEmpty()
    }

    data class Compact(val accounts: List<DisplayAccount>) : DisplayAccountsViewState()

    data class Expanded(val accounts: List<DisplayAccount>) : DisplayAccountsViewState()

    data class Totals(val totals: List<AccountTotal>) : DisplayAccountsViewState()
}
