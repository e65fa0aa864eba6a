/*
 * Renders a label and its value as one full-width row, with the label on the left and the value on
 * the right, optionally followed by a smaller secondary line.
 */
package com.welnemex.android.fscc.view.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

@Composable
fun DetailRow(
    label: String,
    value: String,
    subValue: String? = null
) {
    // Top alignment keeps the label level with the first value line when the value column is
    // taller because of a sub-value or wrapped text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weights split the row's width 40/60, so in a 300dp row the label gets 120dp and the
        // value column 180dp; long text wraps within its share.
        Text(
            modifier = Modifier.weight(0.4f),
            text = label,
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp
        )
        Column(modifier = Modifier.weight(0.6f)) {
            Text(
                text = value,
                color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp
            )
            // A null sub-value adds nothing, but an empty string still adds a padded line.
            subValue?.let {
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = it,
                    color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.small12Sp
                )
            }
        }
    }
}
