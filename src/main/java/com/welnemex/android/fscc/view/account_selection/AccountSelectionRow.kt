/*
 * Draws one selectable account row in Compose: a full-width clickable row with a title over a
 * subtext, plus two previews. RowState controls three things: whether the ripple click is enabled,
 * the title color, and whether a tinted checkmark appears at the end. The subtext keeps the same
 * color and size in every state.
 */
package com.welnemex.android.fscc.view.account_selection

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.fscc.R
import androidx.compose.material.Surface

/**
 * onClick fires only when rowState is not DISABLED, because rippleClickable gets enabled = false
 * in that state. The caller's modifier comes first, and the full width, the 60 dp minimum height
 * and the click handling are chained after it.
 */
@Composable
fun AccountSelectionRow(
    title: String, subtext: String, rowState: RowState, onClick: () -> Unit, modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 60.dp)
            .rippleClickable(enabled = rowState != RowState.DISABLED, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the text column all the width the checkmark leaves free, so long
        // subtext wraps instead of pushing the icon out of the row. The 16 dp start padding is the
        // row's only left inset.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The when has no else branch, so it compiles only because these three cases cover
            // every RowState. A new state needs its own color here.
            val bodyTextColor = when (rowState) {
                RowState.NORMAL -> WelnemexMobileTheme.colors.bodyTextPrimaryColor
                RowState.SELECTED -> WelnemexMobileTheme.colors.bodyTextThemeColor
                RowState.DISABLED -> WelnemexMobileTheme.colors.bodyTextSecondaryColor
            }
            Text(
                text = title,
                color = bodyTextColor,
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = subtext,
                color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
            )
        }
        // The checkmark appears only for SELECTED and uses the same theme color as the selected
        // title. Its contentDescription lets screen readers announce the selection, which the
        // color change alone does not convey.
        if (rowState == RowState.SELECTED) {
            Image(
                painter = painterResource(R.drawable.icon_checkmark),
                contentDescription = stringResource(R.string.selected),
                modifier = Modifier.padding(horizontal = 16.dp),
                colorFilter = ColorFilter.tint(color = WelnemexMobileTheme.colors.bodyTextThemeColor),
            )
        }
    }
}

/**
 * Stacks one row for each state inside the theme, with click handlers that do nothing.
 */
@Preview
@Composable
fun RowPreview() {
    WelnemexMobileTheme {
        Column {
            AccountSelectionRow(title = "Row 1", subtext = "Row 1 subtext", rowState = RowState.NORMAL, modifier = Modifier
                .fillMaxWidth(), onClick = {})
            AccountSelectionRow(title = "Row 2", subtext = "Row 2 subtext", rowState = RowState.DISABLED, modifier = Modifier
                .fillMaxWidth(), onClick = {})
            AccountSelectionRow(title = "Row 3", subtext = "Row 3 subtext", rowState = RowState.SELECTED, modifier = Modifier
                .fillMaxWidth(), onClick = {})
        }
    }
}

/**
 * Places the rows on the content background Surface. The long subtext shows how wrapping looks
 * beside the checkmark and in the disabled state.
 */
@Preview
@Composable
private fun AccountSelectionRows() {
    Surface(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AccountSelectionRow(
                title = "Checking (x1234)",
                subtext = "$1,234",
                rowState = RowState.NORMAL,
                onClick = { },
            )
            AccountSelectionRow(
                title = "External Account",
                subtext = "National First Bank Of First Federal Freedom Bank And Trust",
                rowState = RowState.SELECTED,
                onClick = { },
            )
            AccountSelectionRow(
                title = "External Account 2",
                subtext = "National First Bank Of First Federal Freedom Bank And Trust",
                rowState = RowState.DISABLED,
                onClick = { },
            )
        }
    }
}
