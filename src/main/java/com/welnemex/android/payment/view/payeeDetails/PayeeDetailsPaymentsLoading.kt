/*
 * Shows a small spinner followed by a loading message, both centred in one full-width row with
 * 16dp padding around it.
 */
package com.welnemex.android.payment.view.payeeDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.payment.R

/** The row shown while the payee's payments are read. */
@Composable
fun PayeeDetailsPaymentsLoading() {
    // Center arrangement keeps the spinner and the text together in the middle of the row rather
    // than spread apart, and vertical centring lines the spinner up with the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fixed at 24dp rather than the indicator's default size, and tinted with the theme
        // colour.
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = WelnemexMobileTheme.colors.bodyTextThemeColor,
        )
        // The start padding alone separates the text from the spinner, since the row adds no
        // spacing between its children.
        Text(
            text = stringResource(R.string.loading_payment_ellipses),
            modifier = Modifier.padding(start = 8.dp),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
        )
    }
}
