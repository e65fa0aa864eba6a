/*
 * Maps an active ACH batch recipient to the themed icon and text values shown in a recipient list
 * row. Hold status dims the icon, name and amount to the secondary color and shows a close icon.
 * Every other status shows a checkmark in the completed color. Credits get their own formatter and
 * the deposit color. The bottom divider is dropped on the last row.
 */
@file:JvmName("ActiveAchBatchRecipientDisplayModelKt")

package com.welnemex.android.ach.presentation.recipients

import com.welnemex.android.account.common.maskAccountNumber
import com.welnemex.android.ach.R
import com.welnemex.android.ach.model.AchBatchRecipientStatus
import com.welnemex.android.ach.model.AchBatchRecipientTransactionType
import com.welnemex.android.ach.model.ActiveAchBatchRecipient
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.welnemex.ThemedIcon
import com.welnemex.android.common.ui.welnemex.ThemedText

/**
 * Utility function that converts an [ActiveAchBatchRecipient] model into an [ActiveAchBatchRecipientDisplayModel]
 * object.
 *
 * @param[isLastElement][Boolean] Whether the recipient is the last in the list of recipients.
 * @param[totalRecipientCount][Long] The total number of recipients.
 **/
fun ActiveAchBatchRecipient.toDisplayModel(isLastElement: Boolean, totalRecipientCount: Long) =
    ActiveAchBatchRecipientDisplayModel(
        recipient = this,
        icon =
        when (this.status) {
            // Only Hold is singled out; any other status value falls through to the checkmark
            // branch.
            AchBatchRecipientStatus.Hold -> ThemedIcon(
                drawable = R.drawable.icon_circle_close_24,
                color = R.attr.body_text_secondary_color,
            )
            else -> ThemedIcon(
                drawable = R.drawable.icon_checkmark_24,
                color = R.attr.body_text_completed_color,
            )
        },
        name = ThemedText(
            string = this.recipientName,
            color = when (this.status) {
                // This uses the same Hold test as the icon, so a held row's name is dimmed too.
                AchBatchRecipientStatus.Hold -> R.attr.body_text_secondary_color
                else -> R.attr.body_text_primary_color
            },
            weight = "sans-serif-medium",
        ),
        maskedAccountNumber = ThemedText(
            string = maskAccountNumber(this.recipientAccountNumber),
            color = R.attr.body_text_secondary_color,
        ),
        routingNumber = ThemedText(
            string = this.recipientRoutingNumber,
            color = R.attr.body_text_secondary_color,
        ),
        amount = ThemedText(
            string = when (this.recipientTransactionType) {
                // Credits use getCurrencyAmountFormatter, while Debit and unrecognized types use
                // getCurrencyFormatter.
                AchBatchRecipientTransactionType.Credit -> DecimalFormatUtil.getCurrencyAmountFormatter()
                    .format(this.recipientAmount)
                else -> DecimalFormatUtil.getCurrencyFormatter().format(this.recipientAmount)
            },
            color = when {
                // Order matters here: a held credit shows the secondary color, not the deposit
                // color, because the Hold check runs first.
                this.status == AchBatchRecipientStatus.Hold -> R.attr.body_text_secondary_color
                this.recipientTransactionType == AchBatchRecipientTransactionType.Credit -> R.attr.body_text_deposit_color
                else -> R.attr.body_text_primary_color
            },
            weight = "sans-serif-medium",
        ),
        transactionType = ThemedText(
            string = when (this.recipientTransactionType) {
                // This when has no else branch, so a new transaction type will not compile until
                // it gets a label, and unrecognized types are labelled unknown.
                AchBatchRecipientTransactionType.Credit -> R.string.credit
                AchBatchRecipientTransactionType.Debit -> R.string.debit
                AchBatchRecipientTransactionType.NotRecognizedByClient -> R.string.unknown
            },
            color = R.attr.body_text_secondary_color,
        ),
        showBottomDivider = !isLastElement,
        totalRecipientCount = totalRecipientCount,
    )
