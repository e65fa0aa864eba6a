/*
 * Shows the external transfer account list in Compose, driven by the view model's view state.
 * ExternalTransferAccountListScreen reads that state and switches between an empty layout and a
 * lazy list, with a fade only when the list changes between empty and non-empty. Both layouts send
 * the add-account action to the view model's addAccountSelected. Each row reports its account id
 * to onItemSelected as an Either: left for a pending account, right for a verified one. The
 * previews render both layouts inside the theme with sample items.
 */
package com.welnemex.android.externaltransferaccount.ui.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.WelnemexLinkButton
import com.welnemex.android.common.ui.compose.Crossfade
import com.welnemex.android.common.ui.compose.TabletAwareContent
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountListViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountListViewState
import com.welnemex.android.externaltransferaccount.ui.viewmodel.RenderableExternalTransferAccountListItem
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId

@Composable
internal fun ExternalTransferAccountListScreen(
    viewModel: ExternalTransferAccountListViewModel,
) {
    val viewState = viewModel.viewState.observedState()
    TabletAwareContent {
        // The contentKey is only whether the list is empty, so the fade runs when the list goes
        // from empty to filled or back; edits inside a non-empty list change the key not at all
        // and show without a fade.
        Crossfade(
            targetState = viewState,
            contentKey = { it.renderableListItems.isEmpty() },
            modifier = Modifier.fillMaxSize(),
        ) { viewState ->
            if (viewState.renderableListItems.isEmpty()) {
                // The empty branch gets only the add-account handler, because there are no rows to
                // select.
                EmptyExternalTransferAccountListLayout(viewModel::addAccountSelected)
            } else {
                // The trailing add button here reuses the same addAccountSelected handler as the
                // empty layout, so both layouts add an account the same way.
                ComposeExternalTransferAccountList(
                    onAccountClicked = { viewModel.onItemSelected(it) },
                    onRowClickedButton = viewModel::addAccountSelected,
                    state = viewState,
                )
            }
        }
    }
}

/**
 * Puts a centred description at the top, with 32dp of padding around the column and a 32dp gap
 * before the add button.
 */
@Composable
fun EmptyExternalTransferAccountListLayout(
    onAddAccountClickedButton: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
                .padding(32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.make_external_transfers_description),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.size(32.dp))
        AddExternalAccountButton(onAddAccountClickedButton)
    }
}

/**
 * Places all items first and then one add-account button as the last lazy item, so the button
 * scrolls with the list instead of staying fixed.
 */
@Composable
fun ComposeExternalTransferAccountList(
    onAccountClicked: (Either<PendingExternalTransferAccountId, ExternalTransferAccountId>) -> Unit,
    onRowClickedButton: () -> Unit,
    state: ExternalTransferAccountListViewState,
) {
    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor),
    ) {
        itemsIndexed(state.renderableListItems) { index, item ->
            TransferAccountRow(onAccountClicked, item)
            // Draws a divider only between rows, never after the last one: with two items there is
            // exactly one divider, and a single item has none.
            if (index != state.renderableListItems.lastIndex) {
                // The 20dp start indent leaves the divider's left end short of the row edge.
                Divider(
                    color = WelnemexMobileTheme.colors.dividerDefaultColor,
                    startIndent = 20.dp,
                )
            }
        }

        // This item sits outside itemsIndexed, so it has no index and never gets a divider above
        // it.
        item {
            AddExternalAccountButton(onRowClickedButton)
        }
    }
}

/**
 * Shows one account as two lines of text with an optional warning icon. A tap anywhere on the row
 * passes the item's Either id to onRowClicked unchanged.
 */
@Composable
fun TransferAccountRow(
    onRowClicked: (either: Either<PendingExternalTransferAccountId, ExternalTransferAccountId>) -> Unit,
    item: RenderableExternalTransferAccountListItem,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable { onRowClicked(item.id) }
                .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight of 1 gives the text column all the width the icon does not use, which keeps
        // the icon at the row's end.
        Column(
            modifier = Modifier.weight(1F),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.accountNameAndNumber,
                color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
            )
            Text(
                text = item.institutionName,
                color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            )
        }

        // The warning icon appears only when isShowingInfo is true. Its null contentDescription
        // means it has no text label for accessibility services.
        if (item.isShowingInfo) {
            Image(
                painter = painterResource(R.drawable.icon_circle_warning),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(WelnemexMobileTheme.colors.bodyTextAlertColor),
            )
        }
    }
}

@Composable
fun AddExternalAccountButton(
    onRowClickedButton: () -> Unit,
) {
    // The 16dp padding on this row spaces the link button away from the list rows or the
    // description above it.
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        WelnemexLinkButton(
            text = stringResource(id = R.string.plus_add_external_account),
            onClick = onRowClickedButton,
        )
    }
}

@Composable
@Preview
fun EmptyExternalTransferAccountListPreview() {
    WelnemexMobileTheme {
        EmptyExternalTransferAccountListLayout {}
    }
}

/**
 * The sample holds one pending account (left) without a warning and one verified account (right)
 * with a warning, so the preview shows both id kinds, one divider and the icon.
 */
@Composable
@Preview
fun ComposeExternalTransferAccountListPreview() {
    WelnemexMobileTheme {
        ComposeExternalTransferAccountList(
            {},
            {},
            ExternalTransferAccountListViewState(
                renderableListItems =
                    listOf(
                        RenderableExternalTransferAccountListItem(
                            id = PendingExternalTransferAccountId("1").left(),
                            accountNameAndNumber = "Checking ...0000",
                            institutionName = "Example Bank",
                            isShowingInfo = false,
                        ),
                        RenderableExternalTransferAccountListItem(
                            id = ExternalTransferAccountId("2").right(),
                            accountNameAndNumber = "Savings ...0000",
                            institutionName = "Example Credit Union",
                            isShowingInfo = true,
                        ),
                    ),
            ),
        )
    }
}
