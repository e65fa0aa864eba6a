/*
 * Shows the user's payment cards from the view model's state, or an empty-state message when there
 * are no items. CardManagementListScreen reads viewState and crossfades between EmptyList and
 * CardList depending on whether the list is empty. Row clicks go back to the view model's
 * onCardClicked. CardList lays out the rows lazily and puts dividers between them. PaymentCardRow
 * draws each card's name, an optional primary badge, the number, and an optional status colored by
 * the card's state, while two previews run the screen with preset view models.
 */
package com.welnemex.android.paymentcard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.Crossfade
import com.welnemex.android.common.ui.compose.TabletAwareContent
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.common.ui.provideString
import com.welnemex.android.paymentcard.R
import com.welnemex.android.paymentcard.model.CardState
import com.welnemex.android.paymentcard.presentation.CardListRenderableItem
import com.welnemex.android.paymentcard.presentation.CardListViewState
import com.welnemex.android.paymentcard.presentation.CardManagementListViewModel

@Composable
fun CardManagementListScreen(viewModel: CardManagementListViewModel) {
    // Every branch below reads from this single state value, so both the empty check and the row
    // data come from the same snapshot.
    val state = viewModel.viewState.observedState()

    TabletAwareContent {
        // The key depends only on emptiness, so only a switch between the empty message and the
        // list changes the key. Edits inside a non-empty list keep the same key.
        com.welnemex.android.common.ui.compose.Crossfade(
            targetState = state, contentKey = { it.renderableItems.isEmpty() }
        ) { viewState ->
            if (viewState.renderableItems.isEmpty()) {
                // Also chosen when renderableItems is an empty list, not only when no cards were
                // loaded.
                EmptyList()
            } else {
                CardList(
                    onRowClicked = { viewModel.onCardClicked(it) },
                    state = viewState
                )
            }
        }
    }
}

/**
 * Shows a centered icon and message near the top of the screen.
 */
@Composable
internal fun EmptyList() {
    // Fills the screen with the same background as CardList, so both crossfade states cover the
    // same area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
            .padding(top = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The description is null because the text below already says there are no cards.
        Icon(
            painter = painterResource(R.drawable.icon_credit_card),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.no_available_cards),
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
        )
    }
}

/**
 * Holds no state of its own: it gets ready-made items and forwards clicks through onRowClicked.
 */
@Composable
internal fun CardList(
    onRowClicked: (CardListRenderableItem) -> Unit,
    state: CardListViewState,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
            .padding(top = 8.dp)
    ) {
        // Read once, so the divider check below compares indices against the same list the rows
        // are built from.
        val items = state.renderableItems
        itemsIndexed(
            items = items,
        ) { index, item ->
            PaymentCardRow(
                onRowClicked,
                item,
            )
            // Dividers go only between rows. With 3 items, indices 0 and 1 get one and index 2
            // (lastIndex) does not, and a single item gets none.
            if (index != items.lastIndex) {
                // The 16dp indent matches the row's start padding, so each divider lines up with
                // the row text.
                Divider(
                    color = WelnemexMobileTheme.colors.dividerDefaultColor,
                    startIndent = 16.dp,
                )
            }
        }
    }
}

@Composable
private fun PaymentCardRow(
    onRowClicked: (CardListRenderableItem) -> Unit,
    item: CardListRenderableItem,
) {
    // rippleClickable comes before padding, so the padded area is part of the click target and the
    // ripple.
    Column(
        modifier = Modifier
            .rippleClickable{ onRowClicked.invoke(item) }
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 10.dp,
                bottom = 10.dp,
            ),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 6dp end padding leaves a gap before the primary badge when it is shown.
            Text(
                text = item.name,
                modifier = Modifier.padding(end = 6.dp),
                color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                fontWeight = FontWeight.Medium,
            )

            // Only the primary card gets the rounded badge.
            if (item.isPrimary) {
                Text(
                    text = stringResource(R.string.primary),
                    modifier = Modifier
                        .background(
                            color = WelnemexMobileTheme.colors.secondaryContentBackgroundColor,
                            shape = RoundedCornerShape(10.dp),
                        )
                        .padding(
                            horizontal = 5.dp,
                            vertical = 2.dp,
                        ),
                    color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
            }
        }
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.number,
                modifier = Modifier.semantics {
                    // Gives accessibility services cardNumberContentDescription for this text
                    // instead of leaving them only the displayed number.
                    contentDescription = item.cardNumberContentDescription
                },
                color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
            )

            // The comma and status appear only when status is non-null. A cardState without a
            // status shows nothing.
            item.status?.let { status ->
                Text(
                    text = stringResource(R.string.comma),
                    color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                )

                // Picks the status color from cardState. For example, WARNING gives the alert
                // color and NORMAL gives the completed color. INFO, NOT_RECOGNIZED_BY_CLIENT and a
                // null state use the secondary color, the same as the number.
                val statusColor = when (item.cardState) {
                    CardState.INFO, CardState.NOT_RECOGNIZED_BY_CLIENT -> WelnemexMobileTheme.colors.bodyTextSecondaryColor
                    CardState.NORMAL -> WelnemexMobileTheme.colors.bodyTextCompletedColor
                    CardState.WARNING -> WelnemexMobileTheme.colors.bodyTextAlertColor
                    null -> WelnemexMobileTheme.colors.bodyTextSecondaryColor
                }
                // provideString turns the status into display text, and the 4dp start padding
                // separates it from the comma.
                Text(
                    text = status.provideString(),
                    modifier = Modifier.padding(start = 4.dp),
                    color = statusColor,
                    fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                )
            }
        }
    }
}

/**
 * Renders the whole screen in the app theme, backed by the view model's EmptyPreviewViewModel
 * instance.
 */
@Preview
@Composable
fun EmptyListPreview() {
    WelnemexMobileTheme {
        CardManagementListScreen(
            viewModel = CardManagementListViewModel.EmptyPreviewViewModel,
        )
    }
}

/**
 * Same as above, but backed by the PreviewViewModel instance, so the screen shows whatever items
 * that instance holds.
 */
@Preview
@Composable
fun CardListPreview() {
    WelnemexMobileTheme {
        CardManagementListScreen(CardManagementListViewModel.PreviewViewModel)
    }
}
