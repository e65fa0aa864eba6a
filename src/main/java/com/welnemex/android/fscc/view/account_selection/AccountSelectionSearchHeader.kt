/*
 * Draws the account-selection search bar as one row: a back arrow, a search field that fills the
 * spare width, an optional filter icon with a count badge, and a trailing gap. The header holds no
 * state. The caller supplies the query and the badge count and receives every user action through
 * the callbacks. The preview wraps it in the app theme and a surface, using data from a preview
 * parameter provider.
 */
package com.welnemex.android.fscc.view.account_selection

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.WelnemexIconButton
import com.welnemex.android.common.ui.compose.WelnemexSearchTextField
import com.welnemex.android.common.ui.compose.roundRippleClickable
import com.welnemex.android.fscc.R

/**
 * The field shows `query` exactly as passed in, and each edit goes only to `onQueryChanged`. The
 * caller must pass the new text back, or the typed text will not appear.
 */
@Composable
fun AccountSelectionSearchHeader(
    query: String,
    filterBadgeCount: Int,
    showFilterButton: Boolean,
    onQueryChanged: (String) -> Unit,
    onClearQueryClicked: () -> Unit,
    onUpArrowClicked: () -> Unit,
    onFilterClicked: () -> Unit,
) {
    // A minimum height, not a fixed one, lets the row grow if its content is taller, but never
    // shrink below 64dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 64.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        WelnemexIconButton(
            icon = painterResource(R.drawable.icon_arrow_back),
            contentDescription = stringResource(R.string.close_search),
            onClick = onUpArrowClicked,
            tint = WelnemexMobileTheme.colors.bodyTextPrimaryColor
        )
        // Weight 1 gives the field whatever width is left after the other children are measured,
        // so showing the filter icon narrows the field.
        WelnemexSearchTextField(
            value = query,
            onValueChange = onQueryChanged,
            onClearClicked = onClearQueryClicked,
            hintText = stringResource(R.string.search_accounts),
            modifier = Modifier.weight(1f)
        )

        // When this is false, neither the icon nor the badge is composed, and `filterBadgeCount`
        // has no effect.
        if (showFilterButton) {
            BadgedBox(
                badge = {
                    if (filterBadgeCount > 0) {
                        // The badge is shifted 18dp left and 3dp down, then padded 12dp on its
                        // start side.
                        Badge(
                            modifier = Modifier
                                .offset(x = -(18).dp, y = 3.dp)
                                .padding(start = 12.dp),
                            backgroundColor = WelnemexMobileTheme.colors.indicatorBackgroundColor
                        ) {
                            Text(
                                text = filterBadgeCount.toString(),
                                color = WelnemexMobileTheme.colors.indicatorTextColor,
                                fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                            )
                        }
                    }
                },
            ) {
                // The 24dp icon itself is the tap target, and a tap calls `onFilterClicked`.
                Icon(
                    painter = painterResource(R.drawable.icon_filter),
                    contentDescription = stringResource(R.string.filters),
                    modifier = Modifier
                        .size(24.dp)
                        .roundRippleClickable { onFilterClicked() },
                    tint = WelnemexMobileTheme.colors.bodyTextPrimaryColor
                )
            }
        }
        // The 16dp gap stays even when the filter icon is hidden, so the row always ends 16dp
        // before its right edge.
        Spacer(Modifier.size(16.dp))
    }
}

/**
 * One preview is rendered for each value the parameter provider yields, and the no-op callbacks
 * make taps do nothing.
 */
@Composable
@Preview
private fun SearchHeaderPreview(
    @PreviewParameter(SearchPreviewParameters::class) data: SearchPreviewData
) {
    WelnemexMobileTheme {
        Surface(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor) {
            AccountSelectionSearchHeader(
                query = data.query,
                filterBadgeCount = data.filterBadgeCount,
                showFilterButton = data.showFilterButton,
                onQueryChanged = {},
                onClearQueryClicked = {},
                onUpArrowClicked = {},
                onFilterClicked = {},
            )
        }
    }
}
