/*
 * Turns a RemoteDepositLimit into one text for the limits dialog. Each private helper renders one
 * limit (month count, month amount, daily count, daily amount, single deposit) or returns null
 * when that limit is absent. createMessageFromLimits groups the present pieces under month and
 * today labels, separates groups with blank lines, and concatenates everything with StringProvider
 * plus. The two formatters are shared file-level state, and formatZeroWithNoScale changes
 * balanceFormat's fraction digits on every call.
 */
package com.welnemex.grip.remotedeposit

import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.deposit.model.RemoteDepositLimit
import com.welnemex.grip.R
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Used for amounts already deposited; formatZeroWithNoScale resets its fraction digits before each
 * use.
 */
private val balanceFormat = DecimalFormatUtil.getDecimalFormatter()
/**
 * Used for every limit value, which is shown as a whole amount.
 */
private val wholeBalanceFormat = DecimalFormatUtil.getWholeDollarFormatter()

/**
 * For example, with only a daily count and a single-deposit limit the result is "today" label,
 * newline, count, blank line, single limit. No month label appears, and no month/today gap is
 * added.
 */
fun RemoteDepositLimit.createMessageFromLimits(): StringProvider {
    val countOfDepositsString = periodCountText()
    val amountOfDepositsString = periodAmountText()
    val dailyCountString = dailyCountText()
    val dailyAmountString = dailyAmountText()
    val amountOfSingleDeposit = singleAmountLimitText()

    // The month heading appears only if at least one period text exists.
    val monthLabel = if (countOfDepositsString != null || amountOfDepositsString != null) {
        StringProvider.stringProviderForResource(R.string.this_month_colon)
    } else {
        null
    }
    val todayLabel = if (dailyCountString != null || dailyAmountString != null) {
        StringProvider.stringProviderForResource(R.string.today_colon)
    } else {
        null
    }
    val newline = StringProvider.stringProviderForString("\n")
    // A blank line between the month and today groups is added only when both groups exist.
    val monthTodaySeparator = todayLabel != null && monthLabel != null
    // A blank line before the single-deposit limit is added when either group above it exists, so
    // a lone single limit gets no leading gap.
    val todaySingleSeparator = amountOfSingleDeposit != null && (monthLabel != null || todayLabel != null)

    // listOfNotNull drops every absent piece. Each value is preceded by a newline so it sits under
    // its label, and the fold starts from an empty provider.
    return listOfNotNull(
        monthLabel, if (countOfDepositsString != null) newline else null, countOfDepositsString,
        if (amountOfDepositsString != null) newline else null, amountOfDepositsString,
        if (monthTodaySeparator) newline else null,
        if (monthTodaySeparator) newline else null, todayLabel,
        if (dailyCountString != null) newline else null, dailyCountString,
        if (dailyAmountString != null) newline else null, dailyAmountString,
        if (todaySingleSeparator) newline else null,
        if (todaySingleSeparator) newline else null, amountOfSingleDeposit
    ).fold(StringProvider.stringProviderForString("")) { first, second -> first + second }
}

/**
 * With both count and limit, this yields "count of limit" pluralised by the limit, for example
 * count 3 and limit 10 give args "3" and "10" with quantity 10. A limit alone yields the maximum
 * text. A count without a limit yields null.
 */
private fun RemoteDepositLimit.periodCountText(): StringProvider? {
    val countLimit = periodDepositsLimit
    val countOfDeposits = periodDepositsCount
    return when {
        countOfDeposits != null && countLimit != null -> {
            val numDepositsMessage = "$countOfDeposits"
            val numDepositsLimitMessage = "$countLimit"

            StringProvider.stringProviderForQuantityResource(R.plurals.count_of_limit_deposits, countLimit,
                    numDepositsMessage, numDepositsLimitMessage)
        }
        countLimit != null -> {
            val numDepositsLimitMessage = "$countLimit"
            StringProvider.stringProviderForQuantityResource(R.plurals.maximum_deposits, countLimit,
                    numDepositsLimitMessage)
        }
        else -> null
    }
}

/**
 * The used amount gets two decimals, or none when it is zero; the limit uses the whole-dollar
 * formatter. An amount without a limit yields null.
 */
private fun RemoteDepositLimit.periodAmountText(): StringProvider? {
    val amountOfDeposits = periodAmount
    val amountOfDepositsLimit = periodAmountLimit
    return when {
        amountOfDeposits != null && amountOfDepositsLimit != null -> {
            val wholeFormattedBalance = wholeBalanceFormat.format(amountOfDepositsLimit)
            StringProvider.stringProviderForResource(R.string.amount_of_limit_deposited,
                    formatZeroWithNoScale(balanceFormat, amountOfDeposits),
                    wholeFormattedBalance)
        }
        amountOfDepositsLimit != null -> {
            val wholeFormattedBalance = wholeBalanceFormat.format(amountOfDepositsLimit)
            StringProvider.stringProviderForResource(R.string.maximum_to_deposit, wholeFormattedBalance)
        }
        else -> null
    }
}

/**
 * Same rules as the period count, applied to the daily fields.
 */
private fun RemoteDepositLimit.dailyCountText(): StringProvider? {
    val limit = dailyDepositsLimit
    val countOfDeposits = dailyDepositsCount
    return when {
        countOfDeposits != null && limit != null -> {
            val numDepositsMessage = "$countOfDeposits"
            val numDepositsLimitMessage = "$limit"

            StringProvider.stringProviderForQuantityResource(R.plurals.count_of_limit_deposits, limit,
                    numDepositsMessage, numDepositsLimitMessage)
        }
        limit != null -> {
            val numDepositsLimitMessage = "$limit"
            StringProvider.stringProviderForQuantityResource(R.plurals.maximum_deposits, limit,
                    numDepositsLimitMessage)
        }
        else -> null
    }
}

/**
 * Same rules as the period amount, applied to the daily fields.
 */
private fun RemoteDepositLimit.dailyAmountText(): StringProvider? {
    val amountOfDeposits = dailyAmount
    val amountOfDepositsLimit = dailyAmountLimit
    return when {
        amountOfDeposits != null && amountOfDepositsLimit != null -> {
            val wholeFormattedBalance = wholeBalanceFormat.format(amountOfDepositsLimit)
            StringProvider.stringProviderForResource(R.string.amount_of_limit_deposited,
                    formatZeroWithNoScale(balanceFormat, amountOfDeposits),
                    wholeFormattedBalance)
        }
        amountOfDepositsLimit != null -> {
            val wholeFormattedBalance = wholeBalanceFormat.format(amountOfDepositsLimit)
            StringProvider.stringProviderForResource(R.string.maximum_to_deposit, wholeFormattedBalance)
        }
        else -> null
    }
}

/**
 * Null when no single-deposit limit is set.
 */
private fun RemoteDepositLimit.singleAmountLimitText(): StringProvider? {
    val amountOfSingleDeposit = singleDepositAmountLimit
    return if (amountOfSingleDeposit != null) {
        val wholeFormattedBalance = wholeBalanceFormat.format(amountOfSingleDeposit)
        StringProvider.stringProviderForResource(R.string.single_amount_deposit_limit, wholeFormattedBalance)
    } else {
        null
    }
}

/**
 * compareTo ignores scale, so both 0 and 0.00 take the no-decimals branch. For example, 0.00
 * prints as "0", while 12.5 prints with two decimals. Both bounds are set each time so the
 * previous call's setting cannot carry over on the shared format.
 */
private fun formatZeroWithNoScale(format: DecimalFormat, amount: BigDecimal?): String {
    return if (amount != null && amount.compareTo(BigDecimal.ZERO) == 0) {
        format.minimumFractionDigits = 0
        format.maximumFractionDigits = 0
        format.format(amount)
    } else {
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 2
        format.format(amount)
    }
}

/**
 * Only a title, message and positive button are set here; the view model dismisses the dialog when
 * that button is clicked.
 */
object RemoteDepositUtil {
    /** The limits dialog: every limit the institution sets, with what the user has used of it. */
    fun convertLimitsToDialog(limit: RemoteDepositLimit) = ConfirmationDialogViewState(
        title = StringProvider.stringProviderForResource(R.string.limits),
        message = limit.createMessageFromLimits(),
        positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
    )
}
