/*
 * Builds the content of a card action bottom sheet as a composable: a title row with a dismiss
 * action, then a padded column holding an optional secondary header, a body message, an
 * always-enabled primary button and an optional second button. Titles come from string resource
 * ids, while the body comes from a StringProvider, and each button is passed as a label paired
 * with its click handler. A preview renders one sample in the app theme.
 */
package com.welnemex.android.paymentcard.view

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.provideString
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButtonState
import com.welnemex.android.common.ui.compose.WelnemexDefaultButton
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButton
import com.welnemex.android.paymentcard.R

/**
 * Only the primary button and the body message are always drawn; the secondary header and the
 * second button appear only when their nullable parameters are non-null.
 */
@Suppress("SameParameterValue")
@Composable
internal fun CardActionBottomSheet(
    @StringRes topMessage: Int,
    @StringRes secondaryTopMessage: Int? = null,
    bottomMessage: StringProvider,
    onDismiss: () -> Unit,
    positiveButtonPair: Pair<String, () -> Unit>,
    negativeButtonPair: Pair<String, () -> Unit>? = null
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title row sits outside the 16dp padding of the inner column, so it spans the full
        // sheet width, and it receives onDismiss as its close action.
        CardActionBottomSheetTitle(
            onDismiss = onDismiss,
            title = stringResource(id = topMessage),
        )
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            secondaryTopMessage?.let {
                Text(
                    text = stringResource(id = it),
                    modifier = Modifier.align(Alignment.Start),
                    color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // Padding on an empty Spacer adds to both sides, so 4dp gives an 8dp gap; it is drawn
            // even when there is no secondary header.
            Spacer(modifier = Modifier.padding(4.dp))
            // The message is dimmed only when a secondary header sits above it
            Text(
                text = bottomMessage.provideString(),
                color = if (secondaryTopMessage != null) {
                    WelnemexMobileTheme.colors.bodyTextSecondaryColor
                } else {
                    WelnemexMobileTheme.colors.bodyTextPrimaryColor
                },
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            )
            // 30dp of padding on each side leaves a 60dp gap between the message and the buttons.
            Spacer(modifier = Modifier.padding(30.dp))
            // The button is fixed in the ENABLED state; its label and handler are the first and
            // second parts of the pair.
            WelnemexPrimaryButton(
                text = positiveButtonPair.first,
                state = WelnemexPrimaryButtonState.ENABLED,
                onClick = positiveButtonPair.second,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
            )

            // Without this pair the sheet ends at the primary button, and the 8dp gap above is
            // skipped too.
            negativeButtonPair?.let {
                Spacer(modifier = Modifier.padding(4.dp))
                WelnemexDefaultButton(
                    text = it.first,
                    onClick = it.second,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth()
                )
            }
        }
    }
}



/**
 * The sample passes no secondary header, so the body message uses the primary text color; both
 * handlers do nothing.
 */
@Preview
@Composable
private fun CardActionBottomSheetPreview() {
    WelnemexMobileTheme {
        CardActionBottomSheet(
            topMessage = R.string.turn_off_overdraft_protection_title,
            bottomMessage = R.string.turn_off_overdraft_protection_message.asStringProvider(),
            onDismiss = {},
            positiveButtonPair = stringResource(R.string.continue_value) to {},
            negativeButtonPair = stringResource(R.string.cancel) to {}
        )
    }
}
