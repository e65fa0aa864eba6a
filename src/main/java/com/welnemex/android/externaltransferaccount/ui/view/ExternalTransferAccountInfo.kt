/*
 * Renders the account-details part of an external transfer account screen from one view state. It
 * shows an editable account-name field, an optional Cancel/Save row, the institution name, and a
 * row of routing number, account number and type. Each optional element is skipped when its state
 * value is null. The composable holds no state of its own: every value comes from the state, and
 * every user action goes back out through the callbacks.
 */
package com.welnemex.android.externaltransferaccount.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileFontSizes
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.WelnemexLinkButton
import com.welnemex.android.common.ui.compose.WelnemexOutlinedTextField
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsViewState
import java.util.Locale

@Composable
internal fun ExternalTransferAccountInfo(
    state: ExternalTransferAccountDetailsViewState,
    onAccountNameChange: (String) -> Unit,
    onCancelClicked: () -> Unit,
    onSaveClicked: () -> Unit
) {
    // The field is controlled. It always shows state.accountName and sends each edit to
    // onAccountNameChange, so the caller must put the new text back into the state or the field
    // keeps showing the old value.
    state.accountName?.let { accountName ->
        WelnemexOutlinedTextField(
            value = accountName,
            onValueChange = { onAccountNameChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .padding(horizontal = 8.dp),
            fontSize = WelnemexMobileFontSizes.xxLarge24Sp,
            label = stringResource(R.string.name),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            singleLine = true
        )
    }
    // Nothing here clears this flag. The caller's cancel and save handlers decide when the button
    // row goes away.
    if (state.showAccountRenameSubmission) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 24.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is uppercased with the device's default locale, so its casing follows
            // locale-specific rules.
            WelnemexLinkButton(
                text = stringResource(id = R.string.cancel).uppercase(Locale.getDefault()),
                onClick = { onCancelClicked() }
            )
            Spacer(modifier = Modifier.width(8.dp))
            WelnemexLinkButton(
                text = stringResource(id = R.string.save).uppercase(Locale.getDefault()),
                onClick = { onSaveClicked() }
            )
        }
    }
    state.institutionName?.let { institutionName ->
        Text(
            modifier = Modifier
                .padding(16.dp),
            text = institutionName,
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            fontWeight = FontWeight.Medium
        )
    }
    // SpaceBetween spreads whichever columns are present across the row. When only one value is
    // non-null, that single column sits at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 10.dp, end = 40.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        state.routingNumber?.let {
            TransferInfoColumn(stringResource(R.string.routing_number_sign), it)
        }
        state.accountNumber?.let {
            TransferInfoColumn(stringResource(R.string.account_number_sign), it)
        }
        // accountType holds a string resource id rather than display text, so it is resolved to a
        // localized string here.
        state.accountType?.let {
            TransferInfoColumn(
                stringResource(R.string.type), stringResource(id = it)
            )
        }
    }
}

/**
 * Stacks a label above its value. The label uses the primary body colour and the value the
 * secondary one, so they differ only in colour. Unlike the screen composable, this one is public.
 */
@Composable
fun TransferInfoColumn(label: String, value: String) {
    Column(modifier = Modifier) {
        Text(
            text = label,
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            fontWeight = FontWeight.Medium
        )
        Text(
            text = value,
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            fontWeight = FontWeight.Medium
        )
    }
}
