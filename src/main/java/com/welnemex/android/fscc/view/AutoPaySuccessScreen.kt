/*
 * Shows the confirmation screen after an autopay setup is created or changed. AutoPaySuccessScreen
 * turns the navigation arguments into display strings and wires the two buttons to the
 * NavController. AutoPaySuccessContent only draws the values it is given, inside the shared
 * Success layout: a title, the amount, the pay, from and start rows, and an informational note.
 * The preview functions call the content composable directly with fixed sample values, so they
 * need no navigation.
 */
package com.welnemex.android.fscc.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.DashedLine
import com.welnemex.android.common.ui.compose.Success
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.fscc.R
import com.welnemex.android.fscc.navigation.FSCCDestinations.AutoPaySuccess
import com.welnemex.android.fscc.navigation.FSCCDestinations.AutoPaySuccess.Args
import com.welnemex.android.fscc.navigation.FSCCDestinations.AutoPaySuccess.AutoPayType
import com.welnemex.android.fscc.navigation.FSCCDestinations.AutoPaySuccess.PaymentType
import com.welnemex.android.fscc.navigation.FSCCDestinations.ManageAutoPay
import com.welnemex.android.fscc.view.common.DetailRow

/**
 * Holds all the argument handling and navigation, so AutoPaySuccessContent stays free of
 * NavController and can be driven by plain lambdas.
 */
@Composable
fun AutoPaySuccessScreen(
    args: AutoPaySuccess.Args,
    navController: NavController,
) {

    // External accounts already carry masked numbers, which are wrapped in parentheses here.
    // Internal accounts pass their raw numbers to AccountFormatting, and its result is appended
    // after a space. Because this when is used as a value with no else branch, a new
    // FromAccountInfo subtype will not compile here until it gets its own branch.
    val formattedFromAccount = when (val fromAccountInfo = args.fromAccountInfo) {
        is Args.FromAccountInfo.External -> "${fromAccountInfo.name} (${fromAccountInfo.maskedNumbers})"
        is Args.FromAccountInfo.Internal -> {
            "${fromAccountInfo.name} ${
                AccountFormatting.maskAccountNumberWrappedInParens(
                    fromAccountInfo.numbers
                )
            }"
        }
    }

    // The safe cast gives the institution name only for External accounts; Internal accounts pass
    // null as the sub-value. Done pops back one screen. Edit opens ManageAutoPay keyed by the
    // account being paid (toAccountId), not the funding account.
    AutoPaySuccessContent(
        paymentType = args.paymentType,
        autoPayType = args.autoPayType,
        formattedToAccount = args.toFormattedToAccount(),
        formattedFromAccount = formattedFromAccount,
        fromAccountInstitutionName = (args.fromAccountInfo as? Args.FromAccountInfo.External)?.institutionName,
        onDoneClicked = {
            navController.popBackStack()
        },
        onEditClicked = {
            navController.safeNavigate(AutoPaySuccess.toManageAutoPay, ManageAutoPay.Args(args.toAccountId))
        }
    )
}

/**
 * Stateless: every string arrives preformatted and every action arrives as a callback.
 */
@Composable
fun AutoPaySuccessContent(
    paymentType: PaymentType,
    autoPayType: AutoPayType,
    formattedToAccount: String,
    fromAccountInstitutionName: String?,
    formattedFromAccount: String,
    onDoneClicked: () -> Unit,
    onEditClicked: () -> Unit,
) {
    // CREATE and MANAGE pick different titles. This when has no else branch, so a new AutoPayType
    // must be added here.
    val title = when (autoPayType) {
        AutoPayType.CREATE -> stringResource(R.string.enrolled_in_autopay)
        AutoPayType.MANAGE -> stringResource(R.string.autopay_updated)
    }
    // Each button is given as a pair of its label and its click handler.
    Success(
        false,
        title = title,
        primaryButton = stringResource(R.string.done) to onDoneClicked,
        secondaryButton = stringResource(R.string.edit_autopay) to onEditClicked,
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = stringResource(id = R.string.amount),
                color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp
            )
            // The two fixed choices show a label naming the amount. Only OtherAmount shows a
            // number, formatted by the shared currency formatter from its BigDecimal amount.
            val message = when (paymentType) {
                PaymentType.MinimumAmountDue -> stringResource(id = R.string.minimum_amount_due)
                PaymentType.StatementBalance -> stringResource(id = R.string.statement_balance)
                is PaymentType.OtherAmount -> DecimalFormatUtil.getCurrencyFormatter()
                    .format(paymentType.amount)

            }
            // A numeric amount gets the larger 30sp size, and the text labels get 20sp, so a
            // literal figure stands out more than a description.
            val fontSize = if (paymentType is PaymentType.OtherAmount) {
                WelnemexMobileTheme.fontSizes.xxxLarge30Sp
            } else {
                WelnemexMobileTheme.fontSizes.xLarge20Sp
            }
            Text(
                text = message,
                color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                fontSize = fontSize,
                fontWeight = FontWeight.Light
            )
            // Separates the amount block from the detail rows.
            Spacer(modifier = Modifier.size(16.dp))
            DetailRow(stringResource(id = R.string.pay), formattedToAccount)
            DetailRow(
                stringResource(id = R.string.from),
                formattedFromAccount,
                subValue = fromAccountInstitutionName
            )
            // The start row always shows the next-due-date text, whatever the payment or autopay
            // type.
            DetailRow(stringResource(id = R.string.starts), stringResource(R.string.next_due_date))

            // The 1dp height gives the dashed divider its thickness; the padding spaces it from
            // the rows above and the note below.
            DashedLine(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 12.dp)
                    .height(1.dp)
                    .fillMaxWidth()
            )

            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The Row aligns children to the top, but this modifier centres the icon
                // vertically beside the note text. Its null contentDescription marks it as
                // decorative, so accessibility services skip it.
                Icon(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .align(alignment = Alignment.CenterVertically)
                        .size(18.dp),
                    painter = painterResource(id = R.drawable.icon_information),
                    tint = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                    contentDescription = null
                )

                Text(
                    text = stringResource(R.string.you_can_edit_or_turn_off_autopay),
                    color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.medium14Sp
                )
            }
        }
    }
}

/**
 * Covers a new enrollment with a custom amount and an internal source account, so no institution
 * name is shown. The value 50.0f becomes exactly 50 as a BigDecimal, since 50 is exactly
 * representable as a float.
 */
@Preview
@Composable
private fun AutoPayCreateSuccessWithAmountPreview() = WelnemexMobileTheme {
    AutoPaySuccessContent(
        paymentType = PaymentType.OtherAmount(50.0f.toBigDecimal()),
        autoPayType = AutoPayType.CREATE,
        formattedToAccount = "Credit Card (9362)",
        formattedFromAccount = "Checking (...123)",
        fromAccountInstitutionName = null,
        onDoneClicked = { },
        onEditClicked = { }
    )
}

/**
 * Covers a new enrollment paying the statement balance, with an institution name under the from
 * account.
 */
@Preview
@Composable
private fun AutoPayCreateSuccessWithMessageStatementBalancePreview() = WelnemexMobileTheme {
    AutoPaySuccessContent(
        paymentType = PaymentType.StatementBalance,
        autoPayType = AutoPayType.CREATE,
        formattedToAccount = "Credit Card (9362)",
        formattedFromAccount = "Checking (...678)",
        fromAccountInstitutionName = "External Bank",
        onDoneClicked = { },
        onEditClicked = { }
    )
}

/**
 * Covers a new enrollment paying the minimum amount due from an external account.
 */
@Preview
@Composable
private fun AutoPayCreateSuccessWithMessagePreview() = WelnemexMobileTheme {
    AutoPaySuccessContent(
        paymentType = PaymentType.MinimumAmountDue,
        autoPayType = AutoPayType.CREATE,
        formattedToAccount = "Credit Card (9362)",
        formattedFromAccount = "External account (...678)",
        fromAccountInstitutionName = "External Bank",
        onDoneClicked = { },
        onEditClicked = { }
    )
}

/**
 * Covers the MANAGE case, which swaps the title to the updated message; the rest matches the
 * custom-amount preview.
 */
@Preview
@Composable
private fun AutoPayUpdateSuccessWithMessagePreview() = WelnemexMobileTheme {
    AutoPaySuccessContent(
        paymentType = PaymentType.OtherAmount(50.0f.toBigDecimal()),
        autoPayType = AutoPayType.MANAGE,
        formattedToAccount = "Credit Card (9362)",
        formattedFromAccount = "Checking (...123)",
        fromAccountInstitutionName = null,
        onDoneClicked = { },
        onEditClicked = { }
    )
}
