/*
 * Renders a card management details screen from the view model's observed state. While advanced
 * configuration is loading it shows a full-screen spinner; otherwise it shows a scrolling column
 * with the card header, an optional support message, a retry prompt, the card services list and an
 * error dialog. User actions go back to the view model only through method references passed down
 * as lambdas, so these composables decide what to show but never change the state themselves. The
 * only state remembered here is the scroll position of the details column.
 */
package com.welnemex.android.paymentcard.view

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileFontSizes
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.AlertDialogButtonState
import com.welnemex.android.common.ui.compose.WelnemexAlertDialog
import com.welnemex.android.common.ui.compose.WelnemexSwitch
import com.welnemex.android.common.ui.compose.Crossfade
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.common.ui.compose.TabletAwareContent
import com.welnemex.android.paymentcard.model.CardState
import com.welnemex.android.paymentcard.presentation.CardDetailsHeader
import com.welnemex.android.paymentcard.presentation.CardDetailsViewState
import com.welnemex.android.paymentcard.presentation.CardManagementDetailsViewModel
import com.welnemex.android.paymentcard.presentation.CardServiceItemType
import com.welnemex.android.paymentcard.presentation.RenderableCardServiceItem
import com.welnemex.android.paymentcard.R

@Composable
fun CardManagementDetailsScreen(
    viewModel: CardManagementDetailsViewModel,
) {
    val state = viewModel.viewState.observedState()

    TabletAwareContent {
        // Only the loading flag is passed as the second argument, while the content lambda still
        // receives the whole view state and branches on that same flag to choose the spinner or
        // the details.
        Crossfade(
            state,
            { it.isLoadingAdvancedConfiguration },
        ) { viewState ->
            if (viewState.isLoadingAdvancedConfiguration) {
                // The details are not composed at all during this phase, so none of their
                // callbacks can fire while configuration loads.
                ConfigurationFullScreenLoadingIndicator()
            } else {
                // Each callback is a bound reference to the view model, so every tap, toggle,
                // retry or dismiss below ends in the same view model instance that produced this
                // state.
                CardManagementDetails(
                    state = viewState,
                    onRowClicked = viewModel::onRowClicked,
                    onSwitchChanged = viewModel::onSwitchChanged,
                    onRetryClicked = viewModel::onRetryClicked,
                    onDismissErrorDialog = viewModel::onDismissErrorDialog,
                )
            }
        }
    }
}

@Composable
internal fun ConfigurationFullScreenLoadingIndicator() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The column only wraps its two children, so the centered Box places the spinner and its
        // label together as one block in the middle of the screen, with the label 12dp below the
        // spinner.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator(
                modifier = Modifier.size(40.dp),
                color = WelnemexMobileTheme.colors.bodyTextThemeColor)
            Text(
                text = stringResource(id = R.string.loading_ellipses),
                modifier = Modifier.padding(top = 12.dp),
                color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                fontSize = WelnemexMobileFontSizes.large16Sp,
            )
        }
    }
}

@Composable
internal fun CardManagementDetails(
    state: CardDetailsViewState,
    onRowClicked: (type: CardServiceItemType) -> Unit,
    onSwitchChanged: (Boolean) -> Unit,
    onRetryClicked: () -> Unit,
    onDismissErrorDialog: () -> Unit,
) {
    // The background comes before verticalScroll in the chain, so it stays fixed behind the
    // content while the rows scroll over it.
    Column(
        modifier = Modifier
            .background(
                color = WelnemexMobileTheme.colors.primaryContentBackgroundColor,
            )
            .fillMaxSize()
            .verticalScroll(
                state = rememberScrollState(),
            ),
        horizontalAlignment = Alignment.Start,
    ) {
        // Card Details Header
        state.cardDetailsHeader?.let {
            // A null header skips the whole top row, including the switch, so onSwitchChanged
            // can't fire until the view model supplies a header.
            CardManagementHeader(item = it, onSwitchChanged = onSwitchChanged)
        }

        // Support Card Message
        val supportMessage = state.card?.display?.supportMessage
        // Called even when the card or its display is missing; the helper emits nothing for a null
        // message, so no gap is left.
        CardManagementSupportMessage(supportMessage)

        // Retry Message
        if (state.showRetryButton) {
            // The retry prompt is plain text made clickable and calls the same retry callback as
            // the error dialog's positive button.
            CardManagementRetryMessage(
                stringResource(R.string.retry_alerts_and_protections_fetch_message),
                onRetryClicked)
        }

        // Card Services List
        CardServicesList(items = state.renderableCardServiceItems, onRowClick = onRowClicked)

        // Error State
        if (state.showRetryErrorDialog) {
            // The dialog is composed on every recomposition while the flag is true, so it only
            // goes away once the view model clears showRetryErrorDialog, for example inside
            // onDismissErrorDialog or onRetryClicked.
            CardManagementErrorFetchingRules(onRetryClicked, onDismissErrorDialog)
        }
    }
}

@Composable
private fun CardManagementErrorFetchingRules(
    onRetryClicked: () -> Unit,
    onDismissErrorDialog: () -> Unit,
) {
    // The Cancel button and a dismiss from outside the dialog both route to onDismissErrorDialog,
    // so the view model sees both as the same action.
    WelnemexAlertDialog(
        title = stringResource(R.string.oops),
        message = stringResource(R.string.something_went_wrong_on_our_end_please_try_again),
        positiveButton = AlertDialogButtonState.Button(stringResource(R.string.retry)) to
            onRetryClicked,
        negativeButton = AlertDialogButtonState.Button(stringResource(R.string.cancel)) to
            onDismissErrorDialog,
        onDismiss = onDismissErrorDialog,
    )
}

@Composable
private fun CardManagementSupportMessage(text: String?) {
    // A null message produces no composable at all, so the layout does not keep its 4dp bottom
    // padding.
    if (text != null) {
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 4.dp)
                .background(
                    color = WelnemexMobileTheme.colors.primaryContentBackgroundColor,
                ),
            color = WelnemexMobileTheme.colors.bodyTextAlertColor,
            fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
        )
    }
}

@Composable
private fun CardManagementRetryMessage(
    text: String,
    onRetryClicked: () -> Unit,
) {
    // Padding is applied before rippleClickable, so the ripple and the touch area cover only the
    // text itself and not its 20dp by 12dp padding.
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .rippleClickable(onClick = { onRetryClicked() }),
        color = WelnemexMobileTheme.colors.bodyTextAlertColor,
        fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
    )
}

@Composable
internal fun CardManagementHeader(
    item: CardDetailsHeader,
    onSwitchChanged: (Boolean) -> Unit,
) {
    // Merging descendants makes accessibility services treat the name, badge, number, status and
    // switch as a single focusable node.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives this text column all the width the switch or spinner leaves over, which
        // pushes the trailing control to the end of the row.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, bottom = 10.dp)
                .weight(1F),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = item.name,
                    modifier = Modifier.padding(end = 6.dp),
                    color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                    fontWeight = FontWeight.Medium,
                )
                // The badge is drawn only for the primary card; the background is applied before
                // the padding, so the rounded pill includes the 5dp by 2dp inset around the label.
                if (item.isPrimary) {
                    Text(
                        text = stringResource(id = R.string.primary),
                        modifier = Modifier
                            .background(
                                color = WelnemexMobileTheme.colors.secondaryContentBackgroundColor,
                                shape = RoundedCornerShape(10.dp),
                            )
                            .padding(horizontal = 5.dp, vertical = 2.dp),
                        color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                        fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The semantics content description replaces the visible number for screen
                // readers, so the spoken text is item.cardNumberContentDescription rather than
                // item.number.
                Text(
                    text = item.number,
                    modifier = Modifier.semantics {
                        contentDescription = item.cardNumberContentDescription
                    },
                    color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                )
                Text(
                    text = stringResource(id = R.string.comma),
                    color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                )
                // The when covers null and every CardState value without an else branch, so adding
                // an enum constant will not compile until it is mapped here. Only NORMAL and
                // WARNING get their own colors; null, INFO and NOT_RECOGNIZED_BY_CLIENT all use
                // the secondary text color.
                val statusColor = when(item.cardState) {
                    null -> WelnemexMobileTheme.colors.bodyTextSecondaryColor
                    CardState.NORMAL -> WelnemexMobileTheme.colors.bodyTextCompletedColor
                    CardState.WARNING -> WelnemexMobileTheme.colors.bodyTextAlertColor
                    CardState.INFO  -> WelnemexMobileTheme.colors.bodyTextSecondaryColor
                    CardState.NOT_RECOGNIZED_BY_CLIENT -> WelnemexMobileTheme.colors.bodyTextSecondaryColor
                }
                // A null status falls back to the localized unknown string, while its color still
                // follows the card state mapped above.
                Text(
                    text = item.status ?: stringResource(id = R.string.unknown),
                    modifier = Modifier.padding(start = 4.dp),
                    color = statusColor,
                    fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                )
            }
        }
        // The switch appears only when the display allows a toggle and no update is running.
        // During an update the spinner replaces it whatever shouldDisplayToggle says, and when
        // neither holds nothing is drawn, so the text column takes the full width.
        if (item.cardDisplay?.shouldDisplayToggle == true && item.isUpdating.not()) {
            WelnemexSwitch(
                checked = item.cardDisplay.isCardToggleActive,
                onCheckedChange = onSwitchChanged,
                modifier = Modifier.padding(end = 12.dp),
            )
        } else if (item.isUpdating) {
            // The size is set before the padding, so a 48dp box keeps 12dp on each side and the
            // ring is drawn at 48 − 2×12 = 24dp.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.CenterVertically)
                    .padding(12.dp),
                color = WelnemexMobileTheme.colors.bodyTextThemeColor,
                strokeWidth = 3.dp,
            )
        }
    }
}

@Composable
internal fun TitleForCardServicesList() {
    Text(
        text = stringResource(R.string.card_services),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
        color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
        fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
        fontWeight = FontWeight.Medium,
    )
    // The 16dp indent lines the divider up with the title's 16dp start padding.
    Divider(
        color = WelnemexMobileTheme.colors.dividerDefaultColor,
        startIndent = 16.dp,
    )
}

@Composable
internal fun CardServicesList(
    items: List<RenderableCardServiceItem>,
    onRowClick: (type: CardServiceItemType) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start,
    ) {
        TitleForCardServicesList()
        // A row gets a divider unless it is the last one: with three items lastIndex is 2, so rows
        // 0 and 1 get dividers and row 2 does not. An empty list still shows the title and its
        // divider.
        items.forEachIndexed { index, item ->
            CardServicesRow(
                icon = painterResource(item.icon),
                text = stringResource(item.text),
                showDivider = index != items.lastIndex,
                isEnabled = item.enabled,
                type = item.type,
                contentDescription = item.contentDescription,
                onRowClick = onRowClick,
            )
        }
    }
}

@Composable
private fun CardServicesRow(
    icon: Painter,
    text: String,
    showDivider: Boolean,
    isEnabled: Boolean,
    type: CardServiceItemType,
    @StringRes contentDescription: Int,
    onRowClick: (type: CardServiceItemType) -> Unit,
) {
    // rippleClickable comes before the padding, so the ripple spans the full row width, including
    // the 20dp start inset. When isEnabled is false, taps do not reach onRowClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(
                enabled = isEnabled,
                onClick = { onRowClick(type) },
            )
            .padding(start = 20.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon uses the same enabled flag as the click handling; disabled rows tint it with
        // the divider color so it looks dimmed.
        Image(
            painter = icon,
            contentDescription = stringResource(contentDescription),
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(
                if (isEnabled) WelnemexMobileTheme.colors.inlineIconColor else WelnemexMobileTheme.colors.dividerAlternativeColor,
            ),
        )
        // Padding of 10dp on every side of an empty Spacer gives it a 20dp by 20dp size, which
        // leaves a 20dp gap between the icon and the text.
        Spacer(Modifier.padding(10.dp))
        Column(horizontalAlignment = Alignment.Start) {
            Text(
                text = text,
                modifier = Modifier.padding(vertical = 16.dp),
                color = if (isEnabled) {
                    WelnemexMobileTheme.colors.bodyTextPrimaryColor
                } else {
                    WelnemexMobileTheme.colors.bodyTextSecondaryColor
                },
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                fontWeight = FontWeight.Medium,
            )
            // The divider sits inside the text column, so it starts under the label rather than
            // under the icon, with no indent.
            if (showDivider) {
                Divider(
                    color = WelnemexMobileTheme.colors.dividerDefaultColor,
                    startIndent = 0.dp,
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun CardManagementDetailsPreview() {
    WelnemexMobileTheme {

    }
}


@Composable
@Preview(showBackground = true)
private fun CardManagementHeaderPreview() {
    WelnemexMobileTheme {

    }
}

/**
 * Previews the services title and its 16dp-indented divider inside the app theme.
 */
@Composable
@Preview(showBackground = true)
private fun TitleForCardServicesListPreview() {
    WelnemexMobileTheme {
        TitleForCardServicesList()
    }
}

@Composable
@Preview(showBackground = true)
private fun CardServicesListPreview() {
    WelnemexMobileTheme {

    }
}
