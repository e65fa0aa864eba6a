/*
 * Draws a full-width, centred text row saying the payee has no payments, set on a rounded card in
 * the theme's content background.
 */
package com.welnemex.android.payment.view.payeeDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.payment.R

/** The single row in place of the payee's payments while it has none. */
@Composable
fun PayeeDetailsPaymentsEmpty() {
    // The outer padding comes before the background, so the card is inset 8dp from each side, and
    // the 16dp padding after it spaces the text inside the card; swapping the two would change
    // which area gets coloured.
    Text(
        text = stringResource(R.string.no_payments),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .background(
                color = WelnemexMobileTheme.colors.primaryContentBackgroundColor,
                shape = RoundedCornerShape(WelnemexMobileTheme.dimensions.cardCornerRadius),
            )
            .padding(16.dp),
        color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
        fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
        textAlign = TextAlign.Center,
    )
}
