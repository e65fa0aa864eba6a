/*
 * Builds the Compose pieces of a payee details screen: a header card with the payee's name,
 * address, account, payment method and phone, a menu of payment actions, and a row for one payment
 * in a list. The payment rows join into a single rounded card because each row is told whether it
 * is first or last, and that choice sets its corners, bottom margin and divider. Each row maps the
 * payment status to an icon, a label, a colour and a font style, using PaymentFormatting and two
 * private lookups that use the same grouping. The composables keep no state; every action is
 * reported through callbacks, and the previews draw sample data and loading placeholders.
 */
package com.welnemex.android.payment.view.payeeDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.provideString
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.payment.PaymentFormatting
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentPartnerStatus
import com.welnemex.android.payment.presentation.payeedetails.DisplayPayee
import com.welnemex.android.payment.presentation.payeedetails.primaryName
import com.welnemex.android.payment.presentation.payeedetails.secondaryName
import com.welnemex.android.payment.presentation.payeedetails.displayStreetAddress
import com.welnemex.android.payment.presentation.payeedetails.cityStateZip
import com.welnemex.android.payment.presentation.payeedetails.payeeAccountNumber
import com.welnemex.android.payment.presentation.payeedetails.displayPaymentMethod
import com.welnemex.android.payment.presentation.payeedetails.displayPhoneNumber
import com.welnemex.android.payment.presentation.payeedetails.DisplayPayment

/**
 * Always shows the primary and secondary name lines; each later line appears only when its
 * extension on DisplayPayee returns non-null. The phone number, when there is one, becomes a
 * button that hands that same string to onCallClick.
 */
@Composable
fun PayeeHeaderCard(
    payee: DisplayPayee,
    onCallClick: (phoneNumber: String) -> Unit,
) {
    // The card has no bottom padding and 24dp of top padding, and its elevation is 0dp, so it is
    // flat. Its background is the toast colour at 80% alpha.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 24.dp, end = 8.dp, bottom = 0.dp),
        backgroundColor = WelnemexMobileTheme.colors.toastBackgroundColor.copy(alpha = 0.8f),
        shape = RoundedCornerShape(WelnemexMobileTheme.dimensions.cardCornerRadius),
        elevation = 0.dp,
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)) {
            // Only the primary name may wrap to two lines; every other text in the card is kept to
            // one line and ends with an ellipsis.
            Text(
                text = payee.primaryName(),
                color = WelnemexMobileTheme.colors.toastTextColor,
                fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Text(
                text = payee.secondaryName(),
                color = WelnemexMobileTheme.colors.toastTextColor,
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                fontWeight = FontWeight.Light,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // A null result skips the Text entirely, so a payee without a street address leaves no
            // blank line and the card gets shorter.
            payee.displayStreetAddress()?.let {
                Text(
                    text = it,
                    color = WelnemexMobileTheme.colors.toastTextColor,
                    fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Light,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            payee.cityStateZip()?.let {
                Text(
                    text = it,
                    color = WelnemexMobileTheme.colors.toastTextColor,
                    fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Light,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // The account number is never shown on its own; it is the argument inserted into the
            // account_number_sign_with_arg string resource.
            payee.payeeAccountNumber()?.let {
                Text(
                    text = stringResource(
                        R.string.account_number_sign_with_arg,
                        it,
                    ),
                    color = WelnemexMobileTheme.colors.toastTextColor,
                    fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Light,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // displayPaymentMethod returns a string resource id rather than text, so it is
            // resolved here with stringResource.
            payee.displayPaymentMethod()?.let {
                Text(
                    text = stringResource(it),
                    color = WelnemexMobileTheme.colors.toastTextColor,
                    fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Light,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // The callback receives exactly the text shown on the button, so any formatting that
            // displayPhoneNumber applies is also what the caller gets.
            payee.displayPhoneNumber()?.let {
                TextButton(
                    onClick = { onCallClick(it) }
                ) {
                    Text(text = it)
                }
            }
        }
    }
}

/**
 * A null recurringPaymentDetails gives one button labelled make_a_payment. A non-null value
 * relabels that button make_a_one_time_payment and adds a second button under a divider; that
 * button shows recurringPaymentDetails as its label and calls onEditRecurringPayment.
 */
@Composable
fun PayeeDetailsMenu(
    recurringPaymentDetails: String?,
    onMakeAPayment: () -> Unit,
    onEditRecurringPayment: () -> Unit,
) {
    Column {
        val text = stringResource(
            id = if (recurringPaymentDetails == null) R.string.make_a_payment else R.string.make_a_one_time_payment,
        )
        // With contentPadding set to zero and a full-width ConstraintLayout inside, the label
        // starts at the leading edge instead of being centred in the button's content row.
        TextButton(
            onClick = onMakeAPayment,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(0.dp)
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                Text(text = text)
            }
        }
        if (recurringPaymentDetails != null) {
            // This divider is drawn only between the two buttons and is indented 56dp from the
            // start.
            Divider(
                modifier = Modifier.padding(start = 56.dp),
                color = WelnemexMobileTheme.colors.dividerDefaultColor,
                thickness = 1.dp
            )
            TextButton(
                onClick = onEditRecurringPayment,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(0.dp)
            ) {
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    Text(text = recurringPaymentDetails)
                }
            }
        }
    }
}

/**
 * Draws one payment and reports its id on click. In a list of three, row 0 gets rounded top
 * corners and no bottom margin, row 1 has square corners, and row 2 gets rounded bottom corners,
 * an 8dp bottom margin and no divider. A single row, with both flags true, is rounded on all
 * corners and has no divider.
 */
@Composable
fun RowPayeeDetailsPayment(
    displayPayment: DisplayPayment,
    isFirstElement: Boolean,
    isLastElement: Boolean,
    onClick: (paymentId: PaymentId) -> Unit,
) {
    // Modifier order matters here. The outer padding comes before background, so the 8dp side
    // margins stay outside the coloured shape. rippleClickable comes after background, so the
    // touch area matches the shaped area. The last top padding sits inside both.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = if (isLastElement) 8.dp else 0.dp)
            .background(
                color = WelnemexMobileTheme.colors.primaryContentBackgroundColor,
                shape = RoundedCornerShape(
                    topStart = if (isFirstElement) WelnemexMobileTheme.dimensions.cardCornerRadius else 0.dp,
                    topEnd = if (isFirstElement) WelnemexMobileTheme.dimensions.cardCornerRadius else 0.dp,
                    bottomEnd = if (isLastElement) WelnemexMobileTheme.dimensions.cardCornerRadius else 0.dp,
                    bottomStart = if (isLastElement) WelnemexMobileTheme.dimensions.cardCornerRadius else 0.dp,
                )
            )
            .rippleClickable(onClick = { onClick(displayPayment.payment.id) })
            .padding(top = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A resource id of 0 means the status has no icon. In that case the Spacer's 40dp start
        // padding, which is 16dp of padding plus the 24dp icon, takes its place.
        val statusImageRes = PaymentFormatting.statusImageRes(displayPayment.payment.status)
        if (statusImageRes != 0) {
            // The content description reuses the status label text, and the tint uses the same
            // status colour as that label.
            Image(
                painter = painterResource(id = statusImageRes),
                contentDescription = PaymentFormatting.statusText(displayPayment.payment.status).string.provideString(),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .align(Alignment.CenterVertically)
                    .size(24.dp),
                colorFilter = ColorFilter.tint(paymentStatusColorAttr(displayPayment.payment.status))
            )
        } else {
            // Reserves the icon's space so the text lines up with rows that have a status icon
            Spacer(modifier = Modifier.padding(start = 40.dp))
        }
        // Holds two lines, nickname with amount and status with date. A divider follows every row
        // except the last.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The weight gives the nickname only the width left after the amount is measured.
                // A long nickname is therefore clipped to one line and never pushes the amount out
                // of view.
                Text(
                    text = displayPayment.payee.nickname,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 16.dp, end = 4.dp)
                        .weight(1f),
                    color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Clip,
                    maxLines = 1,
                )
                // The amount has no weight and is not truncated, so it keeps its full formatted
                // width in the currency formatter's format.
                Text(
                    text = DecimalFormatUtil.getCurrencyFormatter().format(displayPayment.payment.amount),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 8.dp),
                    color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                )
            }
            Row(
                modifier = Modifier.padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The label's colour and italic style come from the two private lookups below, so
                // they stay consistent with the icon tint.
                Text(
                    text = PaymentFormatting.statusText(displayPayment.payment.status).string.provideString(
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 16.dp, end = 4.dp)
                        .weight(1f),
                    color = paymentStatusColorAttr(displayPayment.payment.status),
                    fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                    fontStyle = paymentStatusFontStyle(displayPayment.payment.status),
                    fontWeight = FontWeight.Normal,
                    maxLines = 1,
                )
                // PaymentFormatting receives the status, date model, process date and estimated
                // arrival and decides which date to show. This row only displays the result.
                Text(
                    text = PaymentFormatting.formattedDate(
                        status = displayPayment.payment.status,
                        dateModel = displayPayment.dateModel,
                        processDate = displayPayment.payment.processDate,
                        estimatedArrival = displayPayment.payment.estimatedArrival
                    ).provideString(),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 8.dp),
                    color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                    fontWeight = FontWeight.Normal,
                    maxLines = 1,
                )
            }
            // Leaving out the divider on the last row keeps a line from being drawn along the
            // rounded bottom edge of the card.
            if (!isLastElement) {
                Divider(
                    modifier = Modifier.padding(start = 16.dp),
                    color = WelnemexMobileTheme.colors.dividerDefaultColor
                )
            }
        }
    }
}

/**
 * NONE, SCHEDULED, PENDING, RESUBMITTED, PENDING_SKIP, PAYMENT_APPROVAL_REQUIRED, PAYMENT_APPROVED
 * and UNKNOWN are italic; all the others are normal. This is exactly the set that
 * paymentStatusColorAttr draws in the secondary colour. The when has no else branch, so a new
 * PaymentPartnerStatus constant will not compile until it is mapped here.
 */
@Composable
private fun paymentStatusFontStyle(status: PaymentPartnerStatus): FontStyle {
    return when (status) {
        PaymentPartnerStatus.NONE -> FontStyle.Italic
        PaymentPartnerStatus.SCHEDULED -> FontStyle.Italic
        PaymentPartnerStatus.PENDING -> FontStyle.Italic
        PaymentPartnerStatus.PROCESSED -> FontStyle.Normal
        PaymentPartnerStatus.PAID -> FontStyle.Normal
        PaymentPartnerStatus.STOPPED -> FontStyle.Normal
        PaymentPartnerStatus.CANCELLED -> FontStyle.Normal
        PaymentPartnerStatus.RETURNED -> FontStyle.Normal
        PaymentPartnerStatus.REFUNDED -> FontStyle.Normal
        PaymentPartnerStatus.RESUBMITTED -> FontStyle.Italic
        PaymentPartnerStatus.SETTLED -> FontStyle.Normal
        PaymentPartnerStatus.PENDING_SKIP -> FontStyle.Italic
        PaymentPartnerStatus.SKIPPED -> FontStyle.Normal
        PaymentPartnerStatus.PAYMENT_APPROVAL_REQUIRED -> FontStyle.Italic
        PaymentPartnerStatus.PAYMENT_APPROVED -> FontStyle.Italic
        PaymentPartnerStatus.UNKNOWN -> FontStyle.Italic
    }
}

/**
 * Statuses fall into three colours. PROCESSED, PAID, SETTLED and SKIPPED use the completed colour,
 * and STOPPED, CANCELLED, RETURNED and REFUNDED use the rejected colour. The remaining statuses
 * use the secondary text colour, the same ones that paymentStatusFontStyle makes italic. The
 * result colours both the status label and the icon tint.
 */
@Composable
private fun paymentStatusColorAttr(status: PaymentPartnerStatus): Color {
    return when (status) {
        PaymentPartnerStatus.NONE -> WelnemexMobileTheme.colors.bodyTextSecondaryColor
        PaymentPartnerStatus.SCHEDULED -> WelnemexMobileTheme.colors.bodyTextSecondaryColor
        PaymentPartnerStatus.PENDING -> WelnemexMobileTheme.colors.bodyTextSecondaryColor
        PaymentPartnerStatus.PROCESSED -> WelnemexMobileTheme.colors.bodyTextCompletedColor
        PaymentPartnerStatus.PAID -> WelnemexMobileTheme.colors.bodyTextCompletedColor
        PaymentPartnerStatus.STOPPED -> WelnemexMobileTheme.colors.bodyTextRejectedColor
        PaymentPartnerStatus.CANCELLED -> WelnemexMobileTheme.colors.bodyTextRejectedColor
        PaymentPartnerStatus.RETURNED -> WelnemexMobileTheme.colors.bodyTextRejectedColor
        PaymentPartnerStatus.REFUNDED -> WelnemexMobileTheme.colors.bodyTextRejectedColor
        PaymentPartnerStatus.RESUBMITTED -> WelnemexMobileTheme.colors.bodyTextSecondaryColor
        PaymentPartnerStatus.SETTLED -> WelnemexMobileTheme.colors.bodyTextCompletedColor
        PaymentPartnerStatus.PENDING_SKIP -> WelnemexMobileTheme.colors.bodyTextSecondaryColor
        PaymentPartnerStatus.SKIPPED -> WelnemexMobileTheme.colors.bodyTextCompletedColor
        PaymentPartnerStatus.PAYMENT_APPROVAL_REQUIRED -> WelnemexMobileTheme.colors.bodyTextSecondaryColor
        PaymentPartnerStatus.PAYMENT_APPROVED -> WelnemexMobileTheme.colors.bodyTextSecondaryColor
        PaymentPartnerStatus.UNKNOWN -> WelnemexMobileTheme.colors.bodyTextSecondaryColor
    }
}

/**
 * Repeats the first sample payment three times and sets the flags from the index (0 is first, 2 is
 * last), so the top, middle and bottom row shapes appear together.
 */
@Preview
@Composable
fun RowPayeeDetailsPaymentPreview() {
    WelnemexMobileTheme {
        Column(Modifier.fillMaxSize()) {
            repeat(3) {
                RowPayeeDetailsPayment(
                    displayPayment = sampleDisplayPayments.first(),
                    isFirstElement = it == 0,
                    isLastElement = it == 2,
                    onClick = {},
                )
            }
        }
    }
}

/**
 * Stacks the header loading placeholder above the payments loading placeholder in one column.
 */
@Preview
@Composable
private fun PayeeDetailsLoadingPreview() {
    WelnemexMobileTheme {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center) {
            PayeeDetailsLoading()
            PayeeDetailsPaymentsLoading()
        }
    }
}

/**
 * Shows both menu layouts. The null call gives the single-button form, and passing a sample
 * payee's nickname as the details text gives the two-button form with the divider.
 */
@Preview
@Composable
private fun PayeeDetailsMenuPreview() {
    WelnemexMobileTheme {
        Column(modifier = Modifier.fillMaxWidth()) {
            PayeeDetailsMenu(null, {}, {})
            PayeeDetailsMenu(sampleDisplayPayments.first().payee.nickname, {}, {})
        }
    }
}
