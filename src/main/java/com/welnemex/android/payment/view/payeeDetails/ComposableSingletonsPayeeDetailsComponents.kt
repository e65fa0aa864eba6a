/*
 * Holds fixed composable lambdas that draw parts of the payee-details UI from constant inputs and
 * read no shared state. The inputs are sample payments from PayeeDetailsParameterProvider, a
 * literal menu title and empty callbacks, so taps or menu actions in this content do nothing. One
 * lambda renders a call action with an icon and a label. The others render a short list of payment
 * rows, the loading view and the menu.
 */
package com.welnemex.android.payment.view.payeeDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.payment.R

object ComposableSingletonsPayeeDetailsComponents {
    /**
     * The RowScope receiver means this runs only inside a Row-like scope. The align calls below
     * use the scope of the inner Row, which is what centres the icon and label on each other.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon and the label use the same R.string.call text and the same toastTextColor
            // tint, so they always match.
            Image(
                painter = painterResource(id = R.drawable.icon_phone_24),
                contentDescription = stringResource(id = R.string.call),
                modifier = Modifier.Companion.align(alignment = Alignment.Companion.CenterVertically),
                colorFilter = ColorFilter.Companion.tint(color = WelnemexMobileTheme.colors.toastTextColor)
            )
            // Inside a Row, the width of this 16dp square spacer sets the gap between the icon and
            // the label.
            Spacer(modifier = Modifier.Companion.size(size = 16.dp))
            // If the label does not fit, Ellipsis cuts it off with an ellipsis instead of clipping
            // it.
            Text(
                text = stringResource(id = R.string.call),
                modifier = Modifier.Companion.align(alignment = Alignment.Companion.CenterVertically),
                color = WelnemexMobileTheme.colors.toastTextColor,
                fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }

    internal val lambda_2: @Composable () -> Unit = {
        Column(
            modifier = Modifier.Companion.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This 10dp top gap pushes the first payment row down from the top of the column.
            Spacer(modifier = Modifier.Companion.height(height = 10.dp))

            // Exactly one row is marked first (index 1) and exactly one is marked last (index 3).
            // Any middle rows, such as index 2 here, pass false for both flags. The trailing empty
            // lambda fills the row's final parameter.
            RowPayeeDetailsPayment(
                displayPayment = PayeeDetailsParameterProvider.anyDisplayPayment(1),
                isFirstElement = true,
                isLastElement = false
            ) {}
            RowPayeeDetailsPayment(
                displayPayment = PayeeDetailsParameterProvider.anyDisplayPayment(2),
                isFirstElement = false,
                isLastElement = false
            ) {}

            RowPayeeDetailsPayment(
                displayPayment = PayeeDetailsParameterProvider.anyDisplayPayment(3),
                isFirstElement = false,
                isLastElement = true
            ) {}
        }
    }

    /**
     * This shows the loading composable alone, with no data.
     */
    internal val lambda_3: @Composable () -> Unit = {
        PayeeDetailsLoading()
    }

    /**
     * The literal string is the menu's text. Both callbacks are empty lambdas.
     */
    internal val lambda_4: @Composable () -> Unit = {
        PayeeDetailsMenu("Recurring Stuff. Recurring Stuff. ", {}, {})
    }
}
