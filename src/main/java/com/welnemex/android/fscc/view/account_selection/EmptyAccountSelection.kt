/*
 * Shows the empty state for account selection, a search icon with the no-accounts-found text,
 * along with a themed preview of it.
 */
package com.welnemex.android.fscc.view.account_selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.EmptyView
import com.welnemex.android.fscc.R

/**
 * Takes no parameters, so the text and icon are fixed, and callers decide when to show it.
 */
@Composable
internal fun EmptyAccountSelection() {
    EmptyView(
        text = stringResource(R.string.no_accounts_found),
        image = painterResource(R.drawable.icon_search),
    )
}

/**
 * This preview is wrapped in WelnemexMobileTheme so it draws with the app theme.
 */
@Preview
@Composable
fun EmptyAccountSelectionPreview() {
    WelnemexMobileTheme {
        EmptyAccountSelection()
    }
}
