/*
 * Holds fixed composable lambdas for the payee-details screen. Two of them are lazy-list item
 * content: a payment-history header and an empty-payments view. The rest show the loading view or
 * one of three PayeeDetailsDialog variants. The dialog variants differ only in dialogType. Each
 * one uses the payee and payment at index 0 from PayeeDetailsParameterProvider, with None as the
 * second part of the lastOneTimePayment pair, and passes empty dismiss and confirm callbacks. One
 * lambda wraps another in WelnemexMobileTheme.
 */
package com.welnemex.android.payment.view.payeeDetails

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import arrow.core.None

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.EmptyView
import com.welnemex.android.payment.R
import com.welnemex.android.payment.presentation.payeedetails.DisplayPayee
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewState

object ComposableSingletonsPayeeDetailsScreen {
    /**
     * The LazyItemScope receiver makes this item content for a lazy list. Its padding is 16dp at
     * the start, 24dp above and 8dp below, which sets the header apart from the content above it.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.payment_history),
            modifier = Modifier.Companion.padding(start = 16.dp, top = 24.dp, bottom = 8.dp),
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp
        )
    }

    /**
     * The Transparent background lets whatever sits behind the list show through the
     * empty-payments view.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        EmptyView(
            text = stringResource(id = R.string.no_payments),
            image = painterResource(id = R.drawable.icon_bill_24),
            background = Color.Companion.Transparent
        )
    }

    /**
     * This shows the loading composable with no inputs.
     */
    internal val lambda_3: @Composable () -> Unit = {
        PayeeDetailsLoading()
    }

    /**
     * This variant is a plain DeletePayee dialog with showProgress set to false.
     */
    internal val lambda_4: @Composable () -> Unit = {
        PayeeDetailsDialog(
            dialogType = PayeeDetailsViewState.DialogType.DeletePayee(showProgress = false),
            payee = DisplayPayee(
                payee = PayeeDetailsParameterProvider.anyPayee(0),
                lastOneTimePayment = PayeeDetailsParameterProvider.anyPayment(0) to None
            ),
            onDismissDialog = {},
            onDeleteConfirmed = {}
        )
    }

    /**
     * This matches the previous lambda except that the dialogType is
     * DeletePayeeWithPendingPayments.
     */
    internal val lambda_5: @Composable () -> Unit = {
        PayeeDetailsDialog(
            dialogType = PayeeDetailsViewState.DialogType.DeletePayeeWithPendingPayments(
                showProgress = false
            ),
            payee = DisplayPayee(
                payee = PayeeDetailsParameterProvider.anyPayee(0),
                lastOneTimePayment = PayeeDetailsParameterProvider.anyPayment(0) to None
            ),
            onDismissDialog = {},
            onDeleteConfirmed = {}
        )
    }

    /**
     * The Error dialogType carries a fixed literal message that the dialog receives.
     */
    internal val lambda_6: @Composable () -> Unit = {
        PayeeDetailsDialog(
            dialogType = PayeeDetailsViewState.DialogType.Error(message = "This message is for you, yes you, the one reading this PR."),
            payee = DisplayPayee(
                payee = PayeeDetailsParameterProvider.anyPayee(0),
                lastOneTimePayment = PayeeDetailsParameterProvider.anyPayment(0) to None
            ),
            onDismissDialog = {},
            onDeleteConfirmed = {}
        )
    }

    /**
     * Runs lambda_6 inside WelnemexMobileTheme so the dialog takes its colors and font sizes from
     * that theme.
     */
    internal val lambda_7: @Composable () -> Unit = {
        WelnemexMobileTheme {
            // lambda_6 is read when this lambda runs, not when the object is created, so its place
            // among the declarations does not matter.
            lambda_6()
        }
    }
}
