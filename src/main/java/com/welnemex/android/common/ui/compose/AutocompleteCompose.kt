/*
 * Lays out a generic autocomplete: the caller's content renders first, and below it a suggestion
 * list animates in while isSearching is true. Each row is drawn by itemContent and reports taps
 * through onItemSelected. The list's height, width and border come from an
 * AutoCompleteDesignScope, which is also passed to content so both share the same design values.
 * AutoCompleteItem is a default padded text row for string suggestions.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

@Composable
fun <T> AutoCompleteBox(
    listItems: List<T>,
    itemContent: @Composable (item: T) -> Unit,
    onItemSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    isSearching: Boolean = false,
    autoCompleteDesignScope: AutoCompleteDesignScope = AutoCompleteDesignScope(),
    content: @Composable (scope: AutoCompleteDesignScope) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content(autoCompleteDesignScope)

        // The list is composed only while isSearching is true, and content stays visible either
        // way.
        AnimatedVisibility(visible = isSearching) {

            LazyColumn(
                modifier = Modifier.autoComplete(autoCompleteItemScope = autoCompleteDesignScope),
                horizontalAlignment = Alignment.CenterHorizontally) {
                // Rows are composed lazily, and an empty listItems yields no rows.
                items(listItems) { item ->
                    Box(modifier = Modifier.clickable {
                        onItemSelected(item)
                    }) {
                        itemContent(item)
                    }
                }
            }
        }
    }
}

@Composable
fun AutoCompleteItem(
    item: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = item,
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp
        )
    }
}

/**
 * Without wrapContentHeight, the height is capped at boxMaxHeight and rows beyond it scroll. The
 * width is a fraction of the parent, so 0.5 gives half width. The border comes last so it follows
 * the final bounds.
 */
private fun Modifier.autoComplete(
    autoCompleteItemScope: AutoCompleteDesignScope
) = (if (autoCompleteItemScope.shouldWrapContentHeight) {
        wrapContentHeight()
    } else {
        heightIn(
            min = 0.dp,
            max = autoCompleteItemScope.boxMaxHeight)
    })
    .fillMaxWidth(autoCompleteItemScope.boxWidthPercentage)
    .border(
        border = autoCompleteItemScope.boxBorderStroke,
        shape = autoCompleteItemScope.boxShape)
