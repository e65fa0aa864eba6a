/*
 * Composable that shows a single "$" Text, coloured with the theme's bodyTextSecondaryColor and
 * sized by its medium14Sp font size.
 */
package com.welnemex.android.account.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

@JvmField
internal val lambda2: @Composable () -> Unit = {
    Text(
        text = "$",
        color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
        fontSize = WelnemexMobileTheme.fontSizes.medium14Sp
    )
}
