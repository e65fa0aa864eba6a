/*
 * Shows, through previews, the difference between a crossfade keyed on part of a screen state and
 * one that compares whole states. ExampleScreen holds an ExampleViewState in remembered state. It
 * changes that state from its two buttons and from the row callbacks, and passes the state and the
 * callbacks to a content lambda. Each preview supplies that lambda, choosing ExampleLoading or
 * ExampleList from the state inside either the keyed Crossfade wrapper or a plain AnimatedContent.
 * generateDataList and addItem build the lists that the buttons install.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade as TransitionCrossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

// Only animates when contentKey(targetState) changes; other updates of targetState recompose the current content.
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun <T> Crossfade(
    targetState: T,
    contentKey: (T) -> Any?,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    content: @Composable (T) -> Unit,
) {
    // updateTransition makes a Transition that moves toward each new targetState, and the
    // Transition.Crossfade extension runs the fade on it, telling states apart through contentKey
    // rather than through equality of the states themselves.
    updateTransition(targetState).TransitionCrossfade(
        modifier = modifier,
        animationSpec = animationSpec,
        contentKey = contentKey,
        content = content,
    )
}

@Preview(showSystemUi = true)
@Composable
fun PreviewFunctioningCrossfade() {
    // Keying on isLoading alone means only "Change state" fades between the loading text and the
    // list, while selecting, adding or removing rows keeps the same list content and updates it in
    // place.
    ExampleScreen { state, onItemClicked, onRemoveClicked ->
        Crossfade(
            targetState = state,
            contentKey = { it.isLoading },
        ) { viewState ->
            if (viewState.isLoading && viewState.loadingMessage != null) {
                ExampleLoading(viewState.loadingMessage)
            } else {
                ExampleList(
                    data = viewState.data,
                    selectedItem = viewState.selectedItem,
                    onItemClicked = onItemClicked,
                    onRemoveClicked = onRemoveClicked,
                )
            }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun PreviewImproperCrossfadeCausesListRecomposition() {
    // With no contentKey, AnimatedContent compares whole states, so any click that yields a state
    // unequal to the previous one, such as selecting a row or adding an item, fades out the old
    // list and fades in a newly composed one.
    ExampleScreen { state, onItemClicked, onRemoveClicked ->
        AnimatedContent(
            targetState = state,
            transitionSpec = {
                fadeIn() togetherWith fadeOut()
            },
            label = ""
        ) { viewState ->

            if (viewState.isLoading && viewState.loadingMessage != null) {
                ExampleLoading(viewState.loadingMessage)
            } else {
                ExampleList(
                    data = viewState.data,
                    selectedItem = viewState.selectedItem,
                    onItemClicked = onItemClicked,
                    onRemoveClicked = onRemoveClicked,
                )
            }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun PreviewImproperCrossfadeCausesIncorrectStateReferences() {
    // Both contents stay composed while the fade runs, and the outgoing one keeps the state it was
    // created with, so for the length of the fade the old selection or set of rows is drawn
    // alongside the new one.
    ExampleScreen { state, onItemClicked, onRemoveClicked ->
        AnimatedContent(
            targetState = state,
            transitionSpec = {
                fadeIn() togetherWith fadeOut()
            },
            label = ""
        ) { viewState ->

            if (viewState.isLoading && viewState.loadingMessage != null) {
                ExampleLoading(viewState.loadingMessage)
            } else {
                ExampleList(
                    data = viewState.data,
                    selectedItem = viewState.selectedItem,
                    onItemClicked = onItemClicked,
                    onRemoveClicked = onRemoveClicked,
                )
            }
        }
    }
}

@Composable
fun ExampleScreen(
    content: @Composable (state: ExampleViewState, onItemClicked: (ExampleData) -> Unit, onRemoveClicked: (ExampleData) -> Unit) -> Unit
) {
    WelnemexMobileTheme {
        // Starts in the loading state with a message, so every preview first shows ExampleLoading;
        // remember keeps the value across recompositions of this screen.
        var viewState by remember {
            mutableStateOf(
                ExampleViewState(
                    data = emptyList(),
                    selectedItem = null,
                    isLoading = true,
                    loadingMessage = "Loading...",
                )
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // Flips between two fixed states. From loading it installs eleven fresh items with
                // ids 0 to 10 and clears the message; otherwise it empties the list and restores
                // "Loading...". The selection is cleared both ways.
                WelnemexLinkButton(
                    onClick = {
                        viewState = if (viewState.isLoading) {
                            viewState.copy(
                                data = generateDataList(),
                                selectedItem = null,
                                isLoading = false,
                                loadingMessage = null,
                            )
                        } else {
                            viewState.copy(
                                data = emptyList(),
                                selectedItem = null,
                                isLoading = true,
                                loadingMessage = "Loading...",
                            )
                        }
                    },
                    text = "Change state",
                    modifier = Modifier.weight(1f)
                )
                // While loading, the list is empty, so addItem returns it unchanged and the data
                // stays the same; right after switching to the list, one press appends id 11.
                WelnemexLinkButton(
                    onClick = {
                        viewState = viewState.copy(
                            data = viewState.data.addItem(),
                        )
                    },
                    text = "Add Item",
                    modifier = Modifier.weight(1f)
                )
            }

            Divider(
                color = WelnemexMobileTheme.colors.dividerDefaultColor,
            )

            // The callbacks read viewState through the delegate when they run, not when they are
            // created, so each click builds on the latest state. Clicking the selected item again
            // clears the selection, and removal drops every item equal to the clicked one.
            content(
                viewState,
                { clickedItem ->
                    viewState = viewState.copy(selectedItem = if (viewState.selectedItem == clickedItem) null else clickedItem)
                },
                { clickedItem ->
                    viewState = viewState.copy(data = viewState.data.filterNot { it == clickedItem })
                },
            )
        }
    }
}

@Composable
fun ExampleList(
    data: List<ExampleData>,
    selectedItem: ExampleData?,
    onItemClicked: (ExampleData) -> Unit,
    onRemoveClicked: (ExampleData) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        // items gets no key, so rows are identified by position: removing a row moves the rows
        // after it into earlier slots.
        items(data) { rowItem ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .rippleClickable {
                        // The click modifier comes before padding in the chain, so taps on the
                        // padded area of the row also select the item.
                        onItemClicked(rowItem)
                    }
                    .padding(horizontal = 24.dp, vertical = 16.dp)
            ) {
                // The highlight is decided by == against selectedItem, so it follows equality of
                // ExampleData rather than position; the chosen colour also tints the delete icon.
                val (color, fontWeight) = if (rowItem == selectedItem) {
                    WelnemexMobileTheme.colors.bodyTextThemeColor to FontWeight.Medium
                } else {
                    WelnemexMobileTheme.colors.bodyTextPrimaryColor to FontWeight.Light
                }
                Text(
                    text = rowItem.text,
                    fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                    color = color,
                    fontWeight = fontWeight,
                    modifier = Modifier.weight(1f)
                )
                // ContentScale.Inside keeps the drawable at its own size unless it is larger than
                // the 48dp box; the box is also the tap target for removal, with a click handler
                // separate from the row's.
                Image(
                    painter = painterResource(R.drawable.icon_delete),
                    modifier = Modifier
                        .size(48.dp)
                        .rippleClickable {
                            onRemoveClicked(rowItem)
                        },
                    colorFilter = ColorFilter.tint(color),
                    contentScale = ContentScale.Inside,
                    contentDescription = null,
                )
            }
            // A divider follows every row, including the last one.
            Divider(
                color = WelnemexMobileTheme.colors.dividerDefaultColor,
            )
        }
    }
}

@Composable
fun ExampleLoading(
    message: String?,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(WelnemexMobileTheme.colors.secondaryContentBackgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        // A null message shows the fallback text; the previews check loadingMessage for null
        // before calling, so they never reach it.
        Text(
            text = message ?: "null text",
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.xxLarge24Sp,
        )
    }
}

/**
 * Builds eleven items whose ids are the repeat index, 0 through 10.
 */
fun generateDataList(): List<ExampleData> {
    return buildList {
        repeat(11) {
            add(ExampleData(it))
        }
    }
}

/**
 * Appends one item whose id is one more than the last item's id, and returns an empty list as it
 * is. Ids can repeat after removals: from ids 0 to 10 with 10 removed, the last id is 9, so the
 * new item gets id 10 again.
 */
fun List<ExampleData>.addItem(): List<ExampleData> {
    return if (isNotEmpty()) {
        this + ExampleData(last().id + 1)
    } else this
}
