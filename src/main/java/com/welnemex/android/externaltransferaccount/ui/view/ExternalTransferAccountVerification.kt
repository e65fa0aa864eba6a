/*
 * Renders the micro-deposit verification section of an external transfer account from a single
 * ExternalTransferAccountDetailsViewState, holding no state of its own. Each nullable status or
 * message field and each boolean flag in the state decides whether its part of the column appears.
 * Edits to the two amount fields and both button clicks go straight to the caller's callbacks. The
 * fields only show new text once the caller puts the updated amounts back into the state and
 * recomposes.
 */
package com.welnemex.android.externaltransferaccount.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButton
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButtonState
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsViewState

/**
 * Layout runs top to bottom: a status row, an optional centered message, optional amount fields
 * with a confirm button, and an optional resend button.
 */
@Composable
fun ExternalTransferAccountVerification(
    state: ExternalTransferAccountDetailsViewState,
    onAmountOneChanged: (String) -> Unit,
    onAmountTwoChanged: (String) -> Unit,
    onSendMicroDepositsClicked: () -> Unit,
    onConfirmClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The row has no fillMaxWidth, so it wraps its content, and the column's
        // CenterHorizontally alignment centers it.
        Row(
            modifier = Modifier.padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // alertStatus and verifiedStatus are checked independently, so when both are non-null
            // the warning and the checkmark appear side by side in this row.
            state.alertStatus?.let {
                Image(
                    painter = painterResource(R.drawable.icon_circle_warning),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    colorFilter = ColorFilter.tint(WelnemexMobileTheme.colors.bodyTextAlertColor)
                )
                Spacer(Modifier.width(4.dp))
                // With weight(1f, fill = false), this text may shrink to leave space for the other
                // row items. A long alert is then cut to one line with an ellipsis instead of
                // wrapping.
                Text(
                    text = stringResource(it),
                    modifier = Modifier.weight(1f, fill = false),
                    color = WelnemexMobileTheme.colors.bodyTextAlertColor,
                    fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            state.verifiedStatus?.let {
                Image(
                    painter = painterResource(R.drawable.icon_checkmark),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(WelnemexMobileTheme.colors.bodyTextCompletedColor)
                )
                Spacer(Modifier.width(4.dp))
                // This text has no weight or line limit, so it keeps its full measured width in
                // the row.
                Text(
                    text = stringResource(it),
                    color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                )
            }
        }

        // Like the statuses, message holds a string resource id, and a null value hides the text.
        state.message?.let {
            Text(
                text = stringResource(it),
                modifier = Modifier.padding(horizontal = 32.dp),
                color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                textAlign = TextAlign.Center
            )
        }

        // This one flag shows or hides both amount fields and the confirm button together.
        if (state.showMicroDepositInputs) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weight(1f, fill = false), each field is capped at half of the row's
                // leftover width but may be narrower. SpaceEvenly then spreads out any unused
                // space.
                MicroDepositTextFieldEndCursor(
                    value = state.amountInputOne,
                    onValueChange = onAmountOneChanged,
                    modifier = Modifier.weight(1f, fill = false)
                )
                Spacer(Modifier.width(16.dp))
                // The amount is passed by position here, as the value argument.
                MicroDepositTextFieldEndCursor(
                    state.amountInputTwo,
                    onValueChange = onAmountTwoChanged,
                    modifier = Modifier.weight(1f, fill = false)
                )
            }

            // enableSubmit only switches the button between the ENABLED and DISABLED states, and
            // onConfirmClicked is passed either way.
            WelnemexPrimaryButton(
                text = stringResource(R.string.confirm),
                state = if (state.enableSubmit) WelnemexPrimaryButtonState.ENABLED else WelnemexPrimaryButtonState.DISABLED,
                onClick = onConfirmClicked,
                modifier = Modifier.padding(top = 20.dp),
            )
        }

        // This flag is separate from showMicroDepositInputs, so the resend button can appear with
        // or without the inputs. It is always ENABLED.
        if (state.showInitiateMicroDepositsButton) {
            WelnemexPrimaryButton(
                text = stringResource(R.string.send_new_deposits),
                state = WelnemexPrimaryButtonState.ENABLED,
                onClick = onSendMicroDepositsClicked,
                modifier = Modifier.padding(top = 20.dp)
            )
        }
    }
}
