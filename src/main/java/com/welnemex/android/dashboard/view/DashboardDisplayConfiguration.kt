package com.welnemex.android.dashboard.view

import android.content.Context
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.presentation.account.DisplayAccountsViewState

/**
 * How the dashboard lays itself out on this screen: one pane on phones, two columns of cards from
 * a smallest width of 600dp. Spacing and widths are in pixels.
 */
data class DashboardDisplayConfiguration(
    val isMultipane: Boolean,
    val horizontalSpacing: Int,
    val dashboardColumnCount: Int,
    val accountColumnCount: Int,
    val inlinedQuickActionsColumnCount: Int,
    val quickActionWidth: Int,
)

fun calculateDashboardDisplayConfiguration(context: Context): DashboardDisplayConfiguration {
    val isMultipane = context.resources.configuration.smallestScreenWidthDp >= 600
    val dipsToPixels = DashboardDisplayConfigurationCalculateQuickActionWidthDips(context)
    return DashboardDisplayConfiguration(
        isMultipane = isMultipane,
        horizontalSpacing = dipsToPixels(if (isMultipane) 48 else 16),
        dashboardColumnCount = if (isMultipane) 2 else 1,
        accountColumnCount = if (isMultipane) 2 else 1,
        inlinedQuickActionsColumnCount = if (isMultipane) 3 else 2,
        quickActionWidth = dipsToPixels(if (isMultipane) 104 else 88),
    )
}

/**
 * Compact rows take four accounts a page and expanded rows two, times the account columns.
 */
fun numberOfAccountsPerPage(
    dashboardDisplayConfiguration: DashboardDisplayConfiguration,
    displayAccounts: DisplayAccountsViewState,
): Int = dashboardDisplayConfiguration.accountColumnCount * when (displayAccounts) {
    is DisplayAccountsViewState.Compact -> 4
    is DisplayAccountsViewState.Expanded -> 2
    is DisplayAccountsViewState.Totals -> 4
}

/**
 * The layout of one page of the accounts carousel: a single column, or two on multipane screens.
 */
fun accountGroupLayoutResource(
    dashboardDisplayConfiguration: DashboardDisplayConfiguration,
    displayAccounts: DisplayAccountsViewState,
): Int = if (dashboardDisplayConfiguration.accountColumnCount > 1 && displayAccounts !is DisplayAccountsViewState.Totals) {
    R.layout.row_dashboard_account_page_two_columns
} else {
    R.layout.row_carousel_page
}
