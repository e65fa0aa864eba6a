package com.welnemex.android.fscc.view.account_selection

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

/**
 * This preview shares its name with the composable it renders and differs only by taking no
 * parameters.
 */
@Composable
@Preview("Collapsed")
private fun AccountSelectionCollapsedSearchHeader() {
    Surface(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor) {
        // The named arguments make this call resolve to the three-parameter composable, not back
        // to this preview.
        AccountSelectionCollapsedSearchHeader(
            isFilterApplied = true,
            onExpandSearchTapped = {},
            onFilterTapped = {},
        )
    }
}
