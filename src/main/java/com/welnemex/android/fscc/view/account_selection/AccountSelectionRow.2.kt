package com.welnemex.android.fscc.view.account_selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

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
            // A dollar sign followed by a digit is not a Kotlin string template, so "$1,234"
            // renders literally. The three rows cover the NORMAL, SELECTED and DISABLED states,
            // and the long subtitles check how text overflows.
            AccountSelectionRow(
                title = "Checking (x1234)",
                subtitle = "$1,234",
                rowState = RowState.NORMAL,
                onClick = { },
            )
            AccountSelectionRow(
                title = "External Account",
                subtitle = "National First Bank Of First Federal Freedom Bank And Trust",
                rowState = RowState.SELECTED,
                onClick = { },
            )
            AccountSelectionRow(
                title = "External Account 2",
                subtitle = "National First Bank Of First Federal Freedom Bank And Trust",
                rowState = RowState.DISABLED,
                onClick = { },
            )
        }
    }
}
