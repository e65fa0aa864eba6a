package com.welnemex.android.dashboard.presentation.account

/**
 * The accounts one by one (compact or expanded rows) or as a total per account type.
 */
sealed class DisplayAccountsViewState {
    data class Compact(val accounts: List<DisplayAccount>) : DisplayAccountsViewState()

    data class Expanded(val accounts: List<DisplayAccount>) : DisplayAccountsViewState()

    data class Totals(val totals: List<AccountTotal>) : DisplayAccountsViewState()
}
