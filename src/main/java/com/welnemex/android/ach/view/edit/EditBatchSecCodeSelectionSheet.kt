/*
 * Shows a sheet that lists the SEC codes passed in and marks the current one with a highlighted
 * code and a checkmark. The caller owns the selection: each row tap only reports its code through
 * onSecCodeSelected, and the mark moves only when a new code value is passed back in. The title
 * row forwards its close action to onCloseButtonClicked. The previews render the sheet in light
 * and dark mode.
 */
package com.welnemex.android.ach.view.edit

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import arrow.core.NonEmptyList
import arrow.core.nonEmptyListOf

import com.welnemex.android.ach.R
import com.welnemex.android.ach.model.AchSecCode
import com.welnemex.android.ach.presentation.codeString
import com.welnemex.android.ach.presentation.descriptionString
import com.welnemex.android.ach.view.common.AchBottomSheetTitleRow
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.rippleClickable

/**
 * A null code matches no row, so the list then shows no highlight and no checkmark.
 */
@Composable
fun EditBatchSecCodeSelectionSheet(
    availableSecCodes: NonEmptyList<AchSecCode>,
    code: AchSecCode?,
    onSecCodeSelected: (AchSecCode) -> Unit,
    onCloseButtonClicked: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
    ) {
        // The title row sits outside the LazyColumn, so it stays in place while the list scrolls.
        AchBottomSheetTitleRow(
            stringResource(R.string.sec_code),
            onCloseButtonClicked,
        )
        LazyColumn {
            // Each row's key is the code itself, so each code may appear only once in
            // availableSecCodes, because LazyColumn rejects duplicate keys.
            itemsIndexed(
                items = availableSecCodes,
                key = { _, item -> item }
            ) { index, secCode ->
                Column(Modifier.fillMaxWidth()) {
                    // The click and ripple modifiers come before padding, so the padded area also
                    // responds to taps. heightIn also comes before padding, so the 60dp minimum
                    // includes the 40dp of vertical padding.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .rippleClickable {
                                onSecCodeSelected(secCode)
                            }
                            .heightIn(min = 60.dp)
                            .padding(horizontal = 16.dp, vertical = 20.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The selected code uses the theme color, which is the same tint the
                        // checkmark uses. Every other code uses the primary body color.
                        Text(
                            secCode.codeString(),
                            color = if (secCode == code) WelnemexMobileTheme.colors.bodyTextThemeColor else WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // weight(1f) gives the description the width left after the code and the
                        // trailing 24dp slot, so a long description is cut off with an ellipsis
                        // instead of pushing the slot out of the row.
                        Text(
                            secCode.descriptionString(),
                            modifier = Modifier
                                .padding(start = 24.dp, end = 8.dp)
                                .weight(1f),
                            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                            fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        if (secCode == code) {
                            Icon(
                                painter = painterResource(id = R.drawable.icon_checkmark),
                                contentDescription = stringResource(id = R.string.selected),
                                modifier = Modifier.size(24.dp),
                                tint = WelnemexMobileTheme.colors.bodyTextThemeColor,
                            )
                        } else {
                            // The empty 24dp spacer matches the checkmark's size, so the
                            // description has the same width in every row.
                            Spacer(Modifier.size(24.dp))
                        }
                    }
                    // Dividers appear only between rows. For example, three codes have a lastIndex
                    // of 2, so rows 0 and 1 get a divider and row 2 does not.
                    if (index < availableSecCodes.lastIndex) {
                        Divider(
                            color = WelnemexMobileTheme.colors.dividerDefaultColor,
                            startIndent = 16.dp,
                        )
                    }
                }
            }
        }
    }
}

@Preview("Default", showBackground = true)
@Preview("Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun SecCodeSelectionSheetPreview() {
    // CCD is passed as the current code, so the middle of the three preview rows shows the
    // highlight and the checkmark.
    WelnemexMobileTheme {
        EditBatchSecCodeSelectionSheet(
            availableSecCodes = nonEmptyListOf(
                AchSecCode.PPD,
                AchSecCode.CCD,
                AchSecCode.TEL,
            ),
            code = AchSecCode.CCD,
            onSecCodeSelected = {},
            onCloseButtonClicked = {},
        )
    }
}
