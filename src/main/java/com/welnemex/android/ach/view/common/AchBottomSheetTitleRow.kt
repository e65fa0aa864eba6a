/*
 * Draws a full-width sheet header with a close icon button and the title in the theme's primary
 * body text color, then a theme divider. The composable keeps no state, and tapping the icon calls
 * the caller's callback directly.
 */
package com.welnemex.android.ach.view.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnemex.android.ach.R
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.WelnemexIconButton

/**
 * Title row for a bottom sheet: a close button followed by the [title], with a divider below.
 */
@Composable
fun AchBottomSheetTitleRow(title: String, onCloseButtonClicked: () -> Unit) {
    // The column fills the width so the divider spans the whole sheet, while Start alignment keeps
    // the row at the left edge.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A minimum height of 64dp lets the row grow when the title wraps or fonts scale, and
        // vertical centering keeps the icon and text on one line.
        Row(
            modifier = Modifier.heightIn(min = 64.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first spacer sets the icon 8dp in from the edge, and the second puts another 8dp
            // between the icon and the title.
            Spacer(Modifier.width(8.dp))
            // The content description comes from a string resource so screen readers announce the
            // button.
            WelnemexIconButton(
                icon = painterResource(id = R.drawable.icon_close),
                contentDescription = stringResource(id = R.string.close),
                onClick = onCloseButtonClicked,
                tint = WelnemexMobileTheme.colors.bodyTextPrimaryColor
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = title,
                color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                fontWeight = FontWeight.Medium
            )
        }
        // The divider sits outside the row, so it spans the full column width under the header.
        Divider(color = WelnemexMobileTheme.colors.dividerDefaultColor)
    }
}
