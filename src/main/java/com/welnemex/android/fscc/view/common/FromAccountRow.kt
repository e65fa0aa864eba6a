/*
 * Draws a tappable row with a bold "from" label on the left and the chosen source account on the
 * right, followed by a drop-down arrow. FromAccountRow picks what to show from the FromAccount
 * case it is given: a valid account shows its title and subtext, an unknown account shows fixed
 * text plus an alert line, and no selection shows a single prompt. SelectedFromAccount lays out
 * the right-aligned stacked text for the first two cases. The preview functions render each case
 * inside the theme.
 */
package com.welnemex.android.fscc.view.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.fscc.R
import com.welnemex.android.fscc.model.FromAccount

@Composable
fun FromAccountRow(
    fromAccount: FromAccount,
    onFromAccountClicked: () -> Unit,
    enabled: Boolean
) {
    // The click modifier comes before padding, so the padded area also responds to taps and the
    // whole row, including the label and arrow, is one click target gated by enabled.
    Row(verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .rippleClickable(enabled = enabled, onClick = onFromAccountClicked)
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)) {
        Text(modifier = Modifier.padding(end = 16.dp),
            text = stringResource(id = R.string.from),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
            fontWeight = FontWeight.Bold)
        // The weighted spacer takes all leftover width, pushing the account text and arrow to the
        // end of the row while the label stays at the start.
        Spacer(Modifier.weight(1f))
        // Each FromAccount case decides what sits between the spacer and the arrow; ValidAccount
        // reads title and subtext from its selectableAccount.
        when (fromAccount) {
            is FromAccount.ValidAccount ->  {
                SelectedFromAccount(title = fromAccount.selectableAccount.title,
                    subText = fromAccount.selectableAccount.subtext,
                    error = null)
            }
            is FromAccount.UnknownAccount -> {
                // An unknown account has no title of its own, so fixed resource strings stand in,
                // and the non-null error makes SelectedFromAccount add an alert-colored third
                // line.
                SelectedFromAccount(title = stringResource(id = R.string.unknown),
                    subText = stringResource(id = R.string.external_account),
                    error = stringResource(id = R.string.select_another_account_to_edit_autopay))
            }
            is FromAccount.NoAccountSelected -> {
                // With nothing selected, only a single prompt in the theme color is shown, with no
                // subtext or error line.
                Text(text = stringResource(R.string.select),
                    color = WelnemexMobileTheme.colors.bodyTextThemeColor,
                    fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                    fontWeight = FontWeight.Medium)
            }
        }
        // A null contentDescription leaves the arrow out of accessibility announcements.
        Icon(modifier = Modifier.size(24.dp),
            painter = painterResource(id = R.drawable.icon_arrow_drop_down),
            contentDescription = null,
            tint = WelnemexMobileTheme.colors.bodyTextSecondaryColor)
    }
}

@Composable
private fun SelectedFromAccount(title: String, subText: String, error: String?) {
    // End alignment on the column keeps lines of different widths flush right, and TextAlign.End
    // on each Text keeps wrapped lines right-aligned too.
    Column(horizontalAlignment = Alignment.End) {
        Text(text = title,
            color = WelnemexMobileTheme.colors.bodyTextThemeColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End)
        Text(modifier = Modifier.align(Alignment.End),
            text = subText,
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
            textAlign = TextAlign.End)
        // ValidAccount passes null here, so only the unknown-account case draws this line.
        if (error != null) {
            Text(text = error,
                color = WelnemexMobileTheme.colors.bodyTextAlertColor,
                fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                textAlign = TextAlign.End)
        }
    }
}

/**
 * Each preview passes a no-op click handler and enabled set to true, so only the FromAccount case
 * changes between them.
 */
@WelnemexAndroidPreview
@Composable
private fun InternalFromAccountPreview() {
    WelnemexMobileTheme {
        FromAccountRow(
            FromAccount.ValidAccount(previewInternalSelectableAccount),
            onFromAccountClicked = { },
            enabled = true
        )
    }
}

@WelnemexAndroidPreview
@Composable
private fun ExternalFromAccountPreview() {
    WelnemexMobileTheme {
        FromAccountRow(
            FromAccount.ValidAccount(previewExternalSelectableAccount),
            onFromAccountClicked = { },
            enabled = true
        )
    }
}

@WelnemexAndroidPreview
@Composable
private fun NoAccountPreview() {
    WelnemexMobileTheme {
        FromAccountRow(
            FromAccount.NoAccountSelected,
            onFromAccountClicked = { },
            enabled = true
        )
    }
}

@WelnemexAndroidPreview
@Composable
private fun UnknownAccountPreview() {
    WelnemexMobileTheme {
        FromAccountRow(
            FromAccount.UnknownAccount,
            onFromAccountClicked = { },
            enabled = true
        )
    }
}
