/*
 * Renders the confirmation shown after an immediate payment is submitted.
 * ImmediatePaymentSuccessScreen turns the navigation args into ready-made strings and passes them,
 * with navigation callbacks, to ImmediatePaymentSuccessContent, which lays them out inside the
 * shared Success scaffold. The content composable takes only strings, a flag and lambdas, so the
 * previews can drive it with fixed values and no NavController. The autopay prompt appears only
 * when the args report no existing autopay, and tapping it opens autopay creation for the account
 * that was paid.
 */
package com.welnemex.android.fscc.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.WelnemexLinkButton
import com.welnemex.android.common.ui.compose.DashedLine
import com.welnemex.android.common.ui.compose.Success
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.fscc.R
import com.welnemex.android.fscc.navigation.FSCCDestinations
import com.welnemex.android.fscc.view.common.DetailRow
import com.welnemex.android.utils.datetime.formatFullMonthWithDay

@Composable
fun ImmediatePaymentSuccessScreen(
    args: FSCCDestinations.ImmediatePaymentSuccess.Args,
    navController: NavController,
) {
    // All formatting happens here, before the content composable, so the layout code only ever
    // receives display text.
    val amount = DecimalFormatUtil.getCurrencyFormatter().format(args.amount)

    val effectiveDate = args.effectiveDate.formatFullMonthWithDay()

    // Used as an expression, this when has no else branch, so the two `is` cases must cover every
    // FromAccountInfo type. External already carries masked digits and only gains parentheses, so
    // name "Checking" with "..1234" gives "Checking (..1234)". Internal passes its raw numbers to
    // AccountFormatting, which does the masking and wrapping.
    val formattedFromAccount = when (val fromAccountInfo = args.fromAccountInfo) {
        is FSCCDestinations.ImmediatePaymentSuccess.Args.FromAccountInfo.External ->
            "${fromAccountInfo.name} (${fromAccountInfo.maskedNumbers})"

        is FSCCDestinations.ImmediatePaymentSuccess.Args.FromAccountInfo.Internal ->
            "${fromAccountInfo.name} ${AccountFormatting.maskAccountNumberWrappedInParens(fromAccountInfo.numbers)}"
    }
    val formattedToAccount = args.toFormattedToAccount()

    // The safe cast yields null for an Internal account, so the From row only shows an institution
    // line for external accounts.
    val fromAccountInstitutionName =
        (args.fromAccountInfo as? FSCCDestinations.ImmediatePaymentSuccess.Args.FromAccountInfo.External)?.institutionName

    // showEnrollInAutopayButton is the inverse of hasExistingAutopay, so a user who already has
    // autopay is not offered it again. Done pops one entry off the back stack. Enroll forwards
    // toAccountId, so the autopay flow targets the paid-to account, not the from account.
    ImmediatePaymentSuccessContent(
        amount = amount,
        formattedToAccount = formattedToAccount,
        formattedFromAccount = formattedFromAccount,
        fromAccountInstitutionName = fromAccountInstitutionName,
        formattedPaymentDate = effectiveDate,
        confirmationNumber = args.confirmationNumber,
        showEnrollInAutopayButton = !args.hasExistingAutopay,
        onDoneClicked = {
            navController.popBackStack()
        },
        onEnrollInAutopayClicked = {
            navController.safeNavigate(
                FSCCDestinations.ImmediatePaymentSuccess.toCreateAutopay,
                FSCCDestinations.CreateAutoPay.Args(args.toAccountId)
            )
        },
    )
}

/**
 * Stateless layout. It reads nothing from navigation and formats nothing itself, and every action
 * is reported through the two callbacks.
 */
@Composable
fun ImmediatePaymentSuccessContent(
    amount: String,
    formattedToAccount: String,
    formattedFromAccount: String,
    fromAccountInstitutionName: String?,
    formattedPaymentDate: String,
    confirmationNumber: String,
    showEnrollInAutopayButton: Boolean,
    onDoneClicked: () -> Unit,
    onEnrollInAutopayClicked: () -> Unit,
) {
    // isPending is fixed to false because this screen is only reached once the payment has been
    // submitted. primaryButton pairs the Done label with its callback.
    Success(
        isPending = false,
        title = stringResource(R.string.payment_submitted),
        primaryButton = stringResource(R.string.done) to onDoneClicked,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.amount),
                    color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                )
                // The already-formatted amount is drawn in the largest font under its small
                // secondary-colour label.
                Text(
                    text = amount,
                    color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.xxxLarge30Sp,
                    fontWeight = FontWeight.Light,
                )
                // Separates the amount block from the detail rows.
                Spacer(Modifier.size(16.dp))
                DetailRow(
                    label = stringResource(R.string.pay),
                    value = formattedToAccount,
                )
                // subValue may be null, in which case the row shows only the account label. This
                // happens for internal accounts.
                DetailRow(
                    label = stringResource(R.string.from),
                    value = formattedFromAccount,
                    subValue = fromAccountInstitutionName,
                )
                DetailRow(
                    label = stringResource(R.string.payment_date),
                    value = formattedPaymentDate,
                )
                DetailRow(
                    label = stringResource(R.string.confirmation_number),
                    value = confirmationNumber,
                )
                // When the flag is false, the column ends at the confirmation number, with no
                // divider and no prompt.
                if (showEnrollInAutopayButton) {
                    DashedLine(Modifier.padding(vertical = 24.dp).fillMaxWidth().height(1.dp))

                    EnrollInAutopayButton(
                        onEnrollInAutopayClicked,
                    )
                }
            }
        }
    )
}

@Composable
private fun EnrollInAutopayButton(
    onClicked: () -> Unit,
) {
    // Modifier order sets the card's geometry. heightIn comes first, so the 70dp minimum includes
    // the 24dp bottom padding, and the shaded card is at least 46dp tall. padding comes before
    // background and rippleClickable, so the 24dp gap under the card is neither shaded nor
    // tappable.
    val modifier = Modifier
        .fillMaxWidth()
        .heightIn(min = 70.dp)
        .padding(bottom = 24.dp)
        .background(
            color = WelnemexMobileTheme.colors.secondaryContentBackgroundColor,
            shape = RoundedCornerShape(WelnemexMobileTheme.dimensions.cardCornerRadius),
        )
        .rippleClickable(
            onClick = onClicked,
        )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon is decorative, so it has no content description. It is tinted with the theme
        // colour and centred vertically, because the Row itself aligns to the top.
        Image(
            painter = painterResource(R.drawable.icon_automatic_payment),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .size(28.dp)
                .align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(WelnemexMobileTheme.colors.bodyTextThemeColor),
        )
        // Takes the space left between the icon and the button
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first line is the prompt headline in primary colour. The second line gives the
            // call to action in secondary colour.
            Text(
                text = stringResource(R.string.never_miss_a_payment),
                color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            )
            Text(
                text = stringResource(R.string.enroll_in_autopay),
                color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            )
        }

        // The link button gets the same onClicked as the whole row, so tapping either the card or
        // the link starts the same navigation.
        WelnemexLinkButton(
            text = stringResource(R.string.enroll),
            modifier = Modifier.align(Alignment.CenterVertically),
            onClick = onClicked,
        )
    }
}

/**
 * Shows the layout with a From row that has an institution sub-value and with the autopay prompt
 * visible.
 */
@Preview(name = "Internal Bill Payment Success")
@Composable
private fun InternalSuccessPreview() {
    WelnemexMobileTheme {
        ImmediatePaymentSuccessContent(
            amount = "$123.45",
            formattedToAccount = "Savings Account (..1234)",
            formattedFromAccount = "External",
            fromAccountInstitutionName = "Chase",
            formattedPaymentDate = "January 20",
            confirmationNumber = "123456",
            showEnrollInAutopayButton = true,
            onDoneClicked = {},
            onEnrollInAutopayClicked = {},
        )
    }
}

/**
 * Shows the layout with no institution line and no autopay prompt, so the column ends at the
 * confirmation row.
 */
@Preview(name = "External Bill Payment Success")
@Composable
private fun ExternalSuccessPreview() {
    WelnemexMobileTheme {
        ImmediatePaymentSuccessContent(
            amount = "$123.45",
            formattedToAccount = "Jane Student",
            formattedFromAccount = "Checking (..1234)",
            fromAccountInstitutionName = null,
            formattedPaymentDate = "January 1",
            confirmationNumber = "123456",
            showEnrollInAutopayButton = false,
            onDoneClicked = {},
            onEnrollInAutopayClicked = {},
        )
    }
}

/**
 * Very long amount, name and institution strings check that the weighted text column and the
 * detail rows wrap without pushing the Enroll link off screen.
 */
@Preview
@Composable
private fun StressTestPreview() {
    WelnemexMobileTheme {
        ImmediatePaymentSuccessContent(
            amount = "$1234567890047",
            formattedToAccount = "Jane Really Really Long Student Name Hello",
            formattedFromAccount = "Loan Name (..1234)",
            fromAccountInstitutionName = "Really Really Really Really  Long Institution Name",
            formattedPaymentDate = "September 21",
            confirmationNumber = "123456",
            showEnrollInAutopayButton = true,
            onDoneClicked = {},
            onEnrollInAutopayClicked = {},
        )
    }
}
