/*
 * Converts a loaded Deposit and its DepositItems into display models for the details screen and
 * for one check's sheet. Amounts go through one shared currency formatter and statuses through
 * displayStatus. Text that depends on resources stays as StringProviders, to be resolved later
 * against a context.
 */
package com.welnemex.android.ensenta.history.details.presentation

import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.common.presentation.formatDepositDateText
import com.welnemex.android.ensenta.history.common.presentation.displayStatus
import com.welnemex.android.ensenta.model.Deposit
import com.welnemex.android.ensenta.model.DepositItem
import java.math.BigDecimal

/**
 * Every amount on these screens goes through this one formatter, so all of them are formatted
 * alike.
 */
private fun BigDecimal.currencyText(): String = DecimalFormatUtil.getCurrencyFormatter().format(this)

/**
 * Checks are numbered by list position from 1, so the second of three gets (2, 3). The plurals
 * string takes numberOfChecks as both the quantity and the argument. A blank note becomes null so
 * that the summary hides it.
 */
fun Deposit.toDisplay() = DisplayDepositDetails(
    id = id,
    dateText = createdAtDateTime.formatDepositDateText(),
    maskedAccountNumber = maskedAccountNumber,
    receiptNumber = receiptNumber,
    currentAmountText = currentAmount.currencyText(),
    numberOfChecksText = StringProvider.stringProviderForQuantityResource(R.plurals.number_of_checks, numberOfChecks, numberOfChecks),
    note = note?.takeIf { it.isNotBlank() },
    status = displayStatus(),
    items = depositItems.mapIndexed { index, item ->
        DisplayDepositDetails.DisplayDepositItem(
            id = item.depositItemId,
            titleText = R.string.number_of_number.asStringProvider(index + 1, depositItems.size),
            amountText = item.currentAmount.currencyText(),
            status = item.displayStatus(),
        )
    },
)

/**
 * [itemNumber] counts from 1. The adjustment shows only when the bank changed the amount; the
 * return reason only when the bank gave one.
 */
fun DepositItem.toDisplayDepositItemDetails(itemNumber: Int, totalItemCount: Int) = DisplayDepositItemDetails(
    numberOfChecksText = R.string.number_of_number.asStringProvider(itemNumber, totalItemCount),
    currentAmountText = currentAmount.currencyText(),
    submittedAmountText = submittedAmount.currencyText().asStringProvider(),
    adjustmentAmountText = adjustmentAmount.currencyText().asStringProvider(),
    showAdjustmentGroup = adjustmentAmount.signum() != 0,
    status = displayStatus(),
    returnReason = returnReason,
    showReturnReason = !returnReason.isNullOrBlank(),
    checkNumber = checkNumber,
    showCheckNumber = !checkNumber.isNullOrBlank(),
    checkImages = depositItemImages,
)
