/*
 * Turns a historical ACH batch recipient into the display model that the paging adapter binds to
 * one row. The name, masked account number, amount and transaction type label each become themed
 * text with a colour attribute. Name and amount also get a font family. The amount's formatter and
 * colour depend only on whether the recipient is a credit. The caller supplies the row's position
 * as isLastElement and the batch total, which pass through unchanged apart from inverting the
 * position flag.
 */
@file:JvmName("HistoricalAchBatchRecipientDisplayModelKt")

package com.welnemex.android.ach.presentation.recipients

import com.welnemex.android.account.common.maskAccountNumber
import com.welnemex.android.ach.R
import com.welnemex.android.ach.model.AchBatchRecipientTransactionType
import com.welnemex.android.ach.model.HistoricalAchBatchRecipient
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.welnemex.ThemedText

fun HistoricalAchBatchRecipient.toDisplayModel(isLastElement: Boolean, totalRecipientCount: Long): HistoricalAchBatchRecipientDisplayModel {
    val name = ThemedText(
        recipientName,
        R.attr.body_text_primary_color,
        "sans-serif-medium",
    )
    val maskedAccountNumber = ThemedText(
        maskAccountNumber(recipientAccountNumber),
        R.attr.body_text_secondary_color,
    )
    // Credits use the amount formatter, while debits and unrecognised types share the general
    // currency formatter.
    val rawAmountString = when (recipientTransactionType) {
        AchBatchRecipientTransactionType.Credit -> DecimalFormatUtil.getCurrencyAmountFormatter()
            .format(recipientAmount)

        else -> DecimalFormatUtil.getCurrencyFormatter().format(recipientAmount)
    }
    val amount = ThemedText(
        rawAmountString,
        when (recipientTransactionType) {
            // Only credits get the deposit colour, so debit and unknown amounts look like ordinary
            // primary text.
            AchBatchRecipientTransactionType.Credit -> R.attr.body_text_deposit_color
            else -> R.attr.body_text_primary_color
        },
        "sans-serif-medium",
    )
    val transactionType = ThemedText(
        when(recipientTransactionType) {
            AchBatchRecipientTransactionType.Credit -> R.string.credit
            AchBatchRecipientTransactionType.Debit -> R.string.debit
            AchBatchRecipientTransactionType.NotRecognizedByClient -> R.string.unknown
        },
        R.attr.body_text_secondary_color,
    )
    // The divider is hidden only on the last row, so the list ends without a trailing line.
    return HistoricalAchBatchRecipientDisplayModel(
        recipient = this,
        name = name,
        maskedAccountNumber = maskedAccountNumber,
        amount = amount,
        transactionType = transactionType,
        showBottomDivider = !isLastElement,
        totalRecipientCount = totalRecipientCount,
    )
}
