/*
 * Draws the account alerts screen from a view model's observed state, choosing between a loading
 * layout, an empty layout and a scrollable list of alerts. AccountAlertsScreen picks the layout,
 * and row clicks in the list go back to viewModel.onAlertClicked. Each row shows the alert's name
 * and, under it, the channels that are enabled for that alert. The preview functions render each
 * of the three states in light and dark mode.
 */
package com.welnemex.android.alertconfig.view

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.presentation.AccountAlertsListViewModel
import com.welnemex.android.alertconfig.presentation.AccountAlertsListViewState
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.Crossfade
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.common.ui.compose.TabletAwareContent

@Composable
fun AccountAlertsScreen(viewModel: AccountAlertsListViewModel) {
    val viewState = viewModel.viewState.observedState()
    // The crossfade key is the pair (isLoading, alerts empty), so a populated list that goes from
    // 3 alerts to 2 keeps the key (false, false) and updates in place. A change from (true, true)
    // to (false, false) animates.
    TabletAwareContent {
        // Only crossfade when the loading / empty state changes
        Crossfade(
            targetState = viewState,
            contentKey = { it.isLoading to it.alerts.isEmpty() },
        ) { state ->
            when {
                // Loading is checked before emptiness, so a loading state that also has an empty
                // list shows the spinner and not the empty message.
                state.isLoading -> LoadingLayout()
                state.alerts.isEmpty() -> EmptyLayout()
                else -> AlertList(onRowClicked = { viewModel.onAlertClicked(it) }, state = state)
            }
        }
    }
}

/**
 * Uses the same column as LoadingLayout: full size, theme background, 80dp top padding and
 * centered content, followed by a 12dp gap and secondary text.
 */
@Composable
fun EmptyLayout() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor)
            .padding(top = 80.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services skip the icon and only the text
        // below describes the state.
        Icon(
            painter = painterResource(id = R.drawable.icon_warning),
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
        )
        Spacer(modifier = Modifier.size(12.dp))
        Text(
            text = stringResource(R.string.no_available_alerts),
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
        )
    }
}

/**
 * Reached only while state.isLoading is true, whatever the alert list holds.
 */
@Composable
fun LoadingLayout() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor)
            .padding(top = 80.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(
            color = WelnemexMobileTheme.colors.bodyTextThemeColor,
        )
        Spacer(modifier = Modifier.size(12.dp))
        Text(
            text = stringResource(R.string.loading_ellipses),
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
        )
    }
}

/**
 * Fills the screen with one AlertsRow per alert, in list order, and gives each row the same click
 * callback.
 */
@Composable
fun AlertList(
    onRowClicked: (Alert) -> Unit,
    state: AccountAlertsListViewState,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor),
    ) {
        val alerts = state.alerts

        itemsIndexed(
            items = alerts,
        ) { index, it ->
            AlertsRow(
                onRowClicked = onRowClicked,
                alert = it,
            )

            // A divider follows every row except the last. With 3 alerts, dividers come after
            // index 0 and index 1 only.
            if (index != state.alerts.lastIndex) {
                Divider(
                    color = WelnemexMobileTheme.colors.dividerDefaultColor,
                    startIndent = 20.dp,
                )
            }
        }
    }
}

/**
 * The row is a full-width column that holds the name and an optional channel line. Because the
 * padding comes after the click modifier in the chain, the clickable area includes the 20dp and
 * 16dp padding.
 */
@Composable
fun AlertsRow(
    onRowClicked: (Alert) -> Unit,
    alert: Alert,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable {
                // Passes this row's own alert, so the callback learns which item was tapped.
                onRowClicked(alert)
            }
            .padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = alert.name,
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
        )
        val text = getActiveAlertChannelText(alert)
        // An alert with no enabled channels gives an empty string, and the second line is then
        // left out.
        if (text.isNotBlank()) {
            Text(
                text = text,
                color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            )
        }
    }
}

/**
 * Marked composable only because it reads LocalContext.current to resolve string resources.
 * Channels always appear in the fixed order email, SMS, in-app message, whatever the settings
 * order.
 */
@Composable
private fun getActiveAlertChannelText(alert: Alert): String {
    val activeChannels = mutableListOf<Int>()
    val context = LocalContext.current
    val settings = alert.alertType.channelSettings
    if (settings.email.enabled) {
        activeChannels += R.string.email
    }

    if (settings.sms.enabled) {
        activeChannels += R.string.sms
    }

    if (settings.push.enabled) {
        activeChannels += R.string.in_app_message
    }

    // joinToString uses its default ", " separator. With email and push enabled the result is the
    // email string, then ", ", then the in-app message string.
    return activeChannels.joinToString { context.getString(it) }
}

/**
 * Wraps the screen in WelnemexMobileTheme so that the theme colors and font sizes used by the
 * layouts resolve.
 */
@Preview("Loading", showBackground = true)
@Preview("Loading (Dark)", uiMode = UI_MODE_NIGHT_YES, showBackground = true)
@Composable
private fun PreviewAccountAlertsListLoading() {
    WelnemexMobileTheme {
        AccountAlertsScreen(
            viewModel = previewViewModel(
                viewState = AccountAlertsListViewState.Loading,
            ),
        )
    }
}

/**
 * Non-loading state with an empty list, which reaches EmptyLayout.
 */
@Preview("Empty", showBackground = true)
@Preview("Empty (Dark)", uiMode = UI_MODE_NIGHT_YES, showBackground = true)
@Composable
private fun PreviewAccountAlertsListEmpty() {
    WelnemexMobileTheme {
        AccountAlertsScreen(
            viewModel = previewViewModel(
                viewState = AccountAlertsListViewState(
                    alerts = emptyList(),
                    isLoading = false,
                ),
            ),
        )
    }
}

/**
 * Non-loading state with generated alerts, which reaches AlertList.
 */
@Preview("Populated", showBackground = true)
@Preview("Populated (Dark)", uiMode = UI_MODE_NIGHT_YES, showBackground = true)
@Composable
private fun PreviewAccountAlertsListPopulated() {
    WelnemexMobileTheme {
        AccountAlertsScreen(
            viewModel = previewViewModel(
                viewState = AccountAlertsListViewState(
                    isLoading = false,
                    alerts = generateAlerts(),
                ),
            ),
        )
    }
}
